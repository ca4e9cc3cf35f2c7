package com.example.obs.player.ui.activity.live

import com.nmmedit.protect.NativeUtil

/**
 * Same shape as SearchLiveRoomInterfaceLayout but a separate class with its own native init index.
 */
class SearchLiveRoomLayout(
    @JvmField internal val layout: Int
) : (Any?, Int) -> Int {
    /** Every item gets the same layout. */
    override fun invoke(item: Any?, position: Int): Int = layout

    companion object {
        /**
         * Used when LiveRoomModel is a class, and its init runs on that first load.
         */
        init {
            // native class initialisation
            NativeUtil.classes2Init0(25)
        }
    }
}
