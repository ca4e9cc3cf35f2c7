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
     * Applies those ids to the body request; the body is native.
     */
    external override fun invoke(request: BodyRequest)

}
