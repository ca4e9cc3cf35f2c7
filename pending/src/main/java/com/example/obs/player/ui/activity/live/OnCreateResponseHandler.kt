package com.example.obs.player.ui.activity.live

import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.model.IntoRoomRefactor
import com.nmmedit.protect.NativeUtil

/**
 * Handles the room-entry response for the activity; the response may be null.
 */
internal class OnCreateResponseHandler(private val activity: PlayerVideoSlideActivity) : (MicroServerResponse<IntoRoomRefactor>?) -> Unit {

    companion object{
        init { NativeUtil.classes2Init0(30) }
    }

    /**
     * The body is native and must handle a null response.
     */
    external override fun invoke(response: MicroServerResponse<IntoRoomRefactor>?)

}
