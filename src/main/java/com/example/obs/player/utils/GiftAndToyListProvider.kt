package com.example.obs.player.utils

import com.drake.net.Post
import com.example.obs.player.model.live.GiftModel
import com.example.obs.player.model.live.ToyModel
import kotlinx.coroutines.coroutineScope

/** The room's gift and toy lists, kept once fetched; [refresh] fetches them again. */
object GiftAndToyListProvider {
    /**
     * Null until fetched; kept for the process's life.
     */
    private var giftList: List<GiftModel>? = null
    private var toyList: List<ToyModel>? = null

    /**
     * A failed request throws and leaves the kept list as it was. An empty answer is kept too.
     */
    suspend fun getGiftList(refresh: Boolean): List<GiftModel> = giftList?.takeUnless { refresh }
        ?: coroutineScope { Post<List<GiftModel>>("/plr/zbliv/gift/list").await() }.also { giftList = it }

    /** The toys' plays; the server tells them to a signed-in user. */
    suspend fun getToyList(refresh: Boolean): List<ToyModel> = toyList?.takeUnless { refresh }
        ?: coroutineScope { Post<List<ToyModel>>("/plr/zbliv/toy/list").await() }.also { toyList = it }
}
