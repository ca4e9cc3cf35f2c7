/*
 * Maps every model, whatever its position, to one fixed layout id.
 */
package com.example.obs.player.ui.dialog.live

internal class GiftItemClassType(private val layout : Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }

}
