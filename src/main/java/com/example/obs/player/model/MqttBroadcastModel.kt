package com.example.obs.player.model

import com.opensource.svgaplayer.SVGADynamicEntity
import kotlinx.serialization.Serializable

/** A gift broadcast told in every room: who sent what in whose room, and its animation. */
@Serializable
data class MqttBroadcastModel(
    val result: Result = Result(),
) {
    @Serializable
    data class Result(
        val anchorId: String = "",
        val nickname: String = "",
        val giftName: String = "",
        val animationUrl: String = "",
    )

    /** The animation's texts: the sender's name and the gift. */
    fun getSVGADynamicEntity() = SVGADynamicEntity().apply {
        /**
         * The second argument names the animation's text layer that the value fills, so these keys
         * must match the layer names in the file.
         */
        setDynamicText(result.nickname, "nickname")
        setDynamicText(result.giftName, "giftName")
    }
}
