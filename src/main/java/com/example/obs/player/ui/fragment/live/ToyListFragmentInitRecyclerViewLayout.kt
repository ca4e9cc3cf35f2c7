/*
 * Function object that returns the same layout value for every model and position.
 */
package com.example.obs.player.ui.fragment.live

class ToyListFragmentInitRecyclerViewLayout(private val layout: Int):
    (Any, Int) -> Int {
    /**
     * Model and position are ignored, so every row gets one layout.
     */
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
