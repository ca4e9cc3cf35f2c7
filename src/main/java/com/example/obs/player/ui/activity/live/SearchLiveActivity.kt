package com.example.obs.player.ui.activity.live

import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.databinding.ActivitySearchLiveBinding
import com.example.obs.player.model.LiveRoomModel

/**
 * Searching the live rooms by a keyword (an anchor's name or a show's title): the recent keywords
 * above, the rooms on air found below; a tap on a room enters it.
 */
class SearchLiveActivity : BasicActivity<ActivitySearchLiveBinding>(R.layout.activity_search_live) {
    /** The keywords searched, newest first. */
    val history: List<String> get() = AppConfig.searchHistory

    override fun initView() {
        binding.tvSearch.setOnClickListener { search(binding.etSearch.text.toString()) }
        // True, which consumes the action, is returned only for the search action; other keyboard
        // actions get the default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search(binding.etSearch.text.toString()) }
        }
        // The recent keywords run sideways in one row; the rooms found are listed downwards with a
        // divider.
        binding.rv.linear(RecyclerView.HORIZONTAL).setup(SearchLiveHistorySetup(this))
        binding.rv2.linear().divider(SearchLiveRoomsDivider.INSTANCE).setup(SearchLiveRoomsSetup(this))
    }

    /**
     * Nothing loads up front: the history comes from its setup, the rooms only from a search.
     */
    override fun initData() {
    }

    /** Searches [keyword] (a blank one is not searched) and keeps it first among the recent ones. */
    fun search(keyword: String) {
        // Trimmed first, so " cat " and "cat" are the same keyword in both the history and the
        // request.
        val key = keyword.trim()
        if (key.isEmpty()) return
        // Example: history [b, a, c] and key a gives [a, b, c]; an eleventh distinct keyword drops
        // the oldest.
        AppConfig.searchHistory = ArrayList((listOf(key) + history.filter { it != key }).take(MAX_HISTORY))
        // Read back from AppConfig, so the row shows what was stored.
        binding.rv.bindingAdapter.models = history
        scopeNetLife {
            // If the request fails, the rooms from the previous search stay shown.
            val rooms = Post<List<LiveRoomModel>>("/plr/zbliv/live/search") { json("keyword" to key) }.await()
            binding.rv2.bindingAdapter.models = rooms
            // The empty note shows only when the server found no room.
            binding.tvEmpty.isVisible = rooms.isEmpty()
        }
    }

    companion object {
        /** How many recent keywords are kept. */
        const val MAX_HISTORY = 10
    }
}
