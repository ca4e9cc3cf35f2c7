package com.example.obs.player.ui.activity.live

import com.drake.brv.BindingAdapter
import com.example.obs.player.model.LiveRoomModel
import com.example.obs.player.model.jumpToLiveRoom
import com.nmmedit.protect.NativeUtil

/**
 * Per-item callback that gets a holder and its position; it keeps a reference to the owning
 * SearchLiveActivity.
 */
internal class SearchLiveRoomClick(
    @JvmField internal val activity: SearchLiveActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * Enters the room of the row tapped ([position] is the id of the view tapped, as BRV's click
     * hands it).
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The room comes from the holder's model, so position is never used to find it.
        val room = holder.getModel<LiveRoomModel>()
        // The anchor's id and the title go along as extras with the room.
        activity.jumpToLiveRoom(room, "anchorId" to room.anchorId, "title" to room.title)
    }

    companion object {
        init {
            // native class initialisation
            NativeUtil.classes2Init0(123)
        }
    }
}
