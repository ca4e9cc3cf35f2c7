package com.example.obs.player.ui.activity.live

import com.nmmedit.protect.NativeUtil

/**
 * Returns an Int for each item and position; the layout value is fixed when the object is built.
 */
class SearchLiveRoomInterfaceLayout(
    @JvmField internal val layout: Int
) : (Any?, Int) -> Int {
    /** Every item gets the same layout. */
    override fun invoke(item: Any?, position: Int): Int = layout

    companion object {
        /**
         * Loaded only when LiveRoomModel is an interface, and its init runs on that first load.
         */
        init {
            // native class initialisation
            NativeUtil.classes2Init0(28)
        }
    }
}
