package com.example.obs.player.ui.activity.live

import com.nmmedit.protect.NativeUtil

/**
 * Type selector holding one captured layout value.
 */
class SearchLiveHistoryLayout(
    @JvmField internal val layout: Int
) : (Any?, Int) -> Int {
    /** Every item gets the same layout. */
    override fun invoke(item: Any?, position: Int): Int = layout

    /**
     * The companion holds the init, so it runs once per class, not once per selector built.
     */
    companion object {
        /**
         * Must run before invoke is called.
         */
        init {
            // native class initialisation
            NativeUtil.classes2Init0(47)
        }
    }
}
