package com.example.obs.player.ui.dialog.game


/**
 * Layout type selector for a model type that is an interface
 *
 * 返回固定的布局 ID 作为条目类型
 */
class InterfaceLayoutTypeSelector(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Every item gets the same type whatever its data or position, so all rows share one layout.
     */
    override fun invoke(model: Any, position: Int): Int {
        // The layout id is the view type itself, so every item of the interface type inflates that
        // one layout.
        return layout
    }
}
