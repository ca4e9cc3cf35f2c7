package com.example.obs.player.component.player.live

import com.example.obs.player.utils.GoodsListProvider

/** Forces a fresh request of the goods list. */
suspend fun preloadGoodsForRoom() {
    // Passing true bypasses any cached goods list.
    GoodsListProvider.getGoodsList(true)
}
