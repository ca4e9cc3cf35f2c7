package com.example.obs.player.ui.activity.live

import android.view.View
import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.utils.languageString
import com.nmmedit.protect.NativeUtil

/**
 * Handles the room-entry response for the activity; the response may be null.
 */
internal class OnCreateResponseHandler(private val activity: PlayerVideoSlideActivity) : (MicroServerResponse<IntoRoomRefactor>?) -> Unit {

    companion object{
        init { NativeUtil.classes2Init0(30) }
    }

    /**
     * A room that answers is set up and played (its activities shown); a refused entry shows why,
     * with a tap to try again.
     * A null response (none yet) does nothing.
     */
    override fun invoke(response: MicroServerResponse<IntoRoomRefactor>?) {
        response ?: return
        val room = response.data
        activity.showRoomActivities(room)
        if (!response.isSuccess || room == null) {
            activity.binding.tvLoadTimeout.text = response.msg ?: languageString("live.room.enter.failed")
            activity.binding.tvLoadTimeout.visibility = View.VISIBLE
            activity.binding.tvLoadTimeout.setOnClickListener(PlayerVideoSlideClickListener(activity))
            return
        }
        activity.liveManager.setRoom(room)
    }

}
