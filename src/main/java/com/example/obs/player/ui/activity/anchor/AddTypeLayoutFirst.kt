/*
 * Returns the one layout id given at construction for any model and position.
 */
package com.example.obs.player.ui.activity.anchor

/****************************
 * 分类对应的item布局
 ****************************/
class AddTypeLayoutFirst(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
