/*
 * Sorts goods so entries with a greater isLive value come before those with a smaller one.
 */
package com.example.obs.player.ui.dialog.game

import com.example.obs.player.component.data.dto.GoodsDtoNew

/**
 * Live first comparator
 *
 * 直播优先比较器
 */
internal object LiveFirstComparator : (GoodsDtoNew.GoodsEntity, GoodsDtoNew.GoodsEntity) -> Int {
    override fun invoke(first: GoodsDtoNew.GoodsEntity, second: GoodsDtoNew.GoodsEntity): Int {
        // Reversed operands give descending order.
        return second.isLive.compareTo(first.isLive)
    }
}
