package com.example.obs.player.ui.dialog.live

/**
 * Item type resolver that always returns the given layout, used when the model type is an interface.
 */
internal class GiftItemInterfaceType(private val layout : Int) : Function2<Any, Int, Int> {
    /**
     * Both arguments are ignored, so every item of this type gets the same layout regardless of
     * its position.
     */
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }

}
