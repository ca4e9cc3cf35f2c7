/*
 * Lists one region's live rooms in a vertical list and opens a room on tap. The adapter is set up
 * first with one row type, then a network call tied to the view's lifecycle fills its models with
 * the server's answer for the region.
 */
package com.example.obs.player.ui.fragment.live

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.example.obs.player.R
import com.example.obs.player.model.LiveRoomModel
import com.example.obs.player.model.jumpToLiveRoom

/**
 * The live rooms of one region (the "areaCode" argument); a tap enters the room.
 */
class LiveListFragment : Fragment(R.layout.fragment_live_list) {
    private val areaCode: String by bundle(defValue = "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = view.requireViewById<RecyclerView>(R.id.rv).linear().setup {
            typePool[LiveRoomModel::class.java] = { R.layout.item_live_room }
            onBind {
                val room = getModel<LiveRoomModel>()
                findView<TextView>(R.id.tv_title).text = room.title
                findView<TextView>(R.id.tv_nickname).text = room.nickname
            }
            onClick(R.id.item_live_room) {
                val room = getModel<LiveRoomModel>()
                // The room is opened with its anchorId and title passed along as extras.
                requireContext().jumpToLiveRoom(room, "anchorId" to room.anchorId, "title" to room.title)
            }
        }
        viewLifecycleOwner.scopeNetLife {
            // The region is posted as JSON, and the answer replaces the whole list at once; the
            // call is bound to the view's lifecycle rather than the fragment's.
            adapter.models = Post<List<LiveRoomModel>>("/plr/zbliv/live/region-list") { json("areaCode" to areaCode) }.await()
        }
    }
}
