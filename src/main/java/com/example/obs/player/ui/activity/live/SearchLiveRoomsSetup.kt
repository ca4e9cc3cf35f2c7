/*
 * Sets up the list of rooms found: each LiveRoomModel gets one row layout, each bound row shows
 * the room's title and nickname, and taps go to SearchLiveRoomClick, which opens that room through
 * the activity.
 */
package com.example.obs.player.ui.activity.live

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import android.widget.TextView
import com.example.obs.player.R
import com.example.obs.player.model.LiveRoomModel
import com.nmmedit.protect.NativeUtil

internal class SearchLiveRoomsSetup(
    @JvmField internal val activity: SearchLiveActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * The rooms found: title and anchor's name; a tap enters the room.
     */
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // addType<LiveRoomModel>(R.layout.item_live_room), as BRV registers it.
        val layout = R.layout.item_live_room
        // Interface types are registered with addInterfaceType and other classes are keyed
        // directly in typePool; either way every room gets the same layout.
        if (LiveRoomModel::class.java.isInterface) {
            adapter.addInterfaceType(LiveRoomModel::class.java, SearchLiveRoomInterfaceLayout(layout))
        } else {
            adapter.typePool[LiveRoomModel::class.java] = SearchLiveRoomLayout(layout)
        }
        adapter.onBind {
            val room = getModel<LiveRoomModel>()
            findView<TextView>(R.id.tv_title).text = room.title
            findView<TextView>(R.id.tv_nickname).text = room.nickname
        }
        // Only taps on the view with id item_live_room fire the handler, which receives that view
        // id rather than the row position.
        adapter.onClick(R.id.item_live_room, block = SearchLiveRoomClick(activity))
    }

    companion object {
        init {
            // native class initialisation
            NativeUtil.classes2Init0(19)
        }
    }
}
