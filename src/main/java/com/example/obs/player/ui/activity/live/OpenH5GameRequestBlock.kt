package com.example.obs.player.ui.activity.live

import com.drake.net.request.BodyRequest
import com.nmmedit.protect.NativeUtil

/**
 * Request configuration that carries only the platform id and game id.
 */
internal class OpenH5GameRequestBlock(private val platformId: Long, private val gameId: String) : (BodyRequest) -> Unit {

    companion object{
        init { NativeUtil.classes2Init0(15) }
    }

    /**
     * Puts those ids in the body request, the game as the platform's "kindId".
     */
    override fun invoke(request: BodyRequest) {
        request.json("platformId" to platformId, "kindId" to gameId)
    }

}
