package com.example.obs.player.ui.dialog.game

import com.example.obs.player.component.data.dto.GoodsDtoNew
import kotlin.jvm.internal.Lambda

/**
 * Live first comparator
 *
 * 直播优先比较器
 */
internal object LiveFirstComparator : Lambda<Int>(2),
    Function2<GoodsDtoNew.GoodsEntity, GoodsDtoNew.GoodsEntity, Int> {
    override fun invoke(p1: GoodsDtoNew.GoodsEntity, p2: GoodsDtoNew.GoodsEntity): Int {
        // The arguments are reversed so live entries sort before non-live ones, and equal entries
        // compare as zero.
        return p2.isLive.compareTo(p1.isLive)
    }
}
