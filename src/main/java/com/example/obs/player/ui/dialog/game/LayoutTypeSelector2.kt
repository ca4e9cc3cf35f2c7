package com.example.obs.player.ui.dialog.game

import kotlin.jvm.internal.Lambda

/**
 * Layout type selector 2
 *
 * 返回固定的布局 ID 作为条目类型
 */
class LayoutTypeSelector2(private val layout: Int) : Lambda<Int>(2), Function2<Any, Int, Int> {
    /**
     * Both arguments are ignored, so every item maps to the single layout given at construction.
     */
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
