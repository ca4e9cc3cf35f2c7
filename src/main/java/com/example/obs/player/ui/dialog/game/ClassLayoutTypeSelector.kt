package com.example.obs.player.ui.dialog.game


/**
 * Layout type selector for a model type that is a class
 *
 * 返回固定的布局 ID 作为条目类型
 */
class ClassLayoutTypeSelector(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Both arguments are ignored, so every item maps to the single layout given at construction.
     */
    override fun invoke(model: Any, position: Int): Int {
        // The layout id doubles as the view type, so the adapter inflates it directly.
        return layout
    }
}
