package com.example.obs.player.utils

import com.drake.net.Post
import com.example.obs.player.component.data.dto.GoodsDtoNew
import kotlinx.coroutines.coroutineScope

/**
 * The games (goods) the live rooms offer, asked of the server once and kept; [getGoodsList] with
 * true asks again.
 */
object GoodsListProvider {
    /** The games last answered, null before the first answer. */
    var goodsList: List<GoodsDtoNew.GoodsEntity>? = null
        private set

    suspend fun getGoodsList(refresh: Boolean = false): List<GoodsDtoNew.GoodsEntity> {
        // An empty list counts as answered and is returned without asking again.
        goodsList?.takeIf { !refresh }?.let { return it }
        // A failed request throws; the list kept before stays.
        return coroutineScope { Post<List<GoodsDtoNew.GoodsEntity>>("/plr/game/goods/list").await() }.also { goodsList = it }
    }
}
