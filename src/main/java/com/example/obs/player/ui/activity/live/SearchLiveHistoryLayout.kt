package com.example.obs.player.ui.activity.live

import com.nmmedit.protect.NativeUtil
import kotlin.jvm.internal.Lambda

/**
 * Type selector holding one captured layout value; its arity of 2 matches the two parameters of
 * invoke.
 */
class SearchLiveHistoryLayout(
    @JvmField internal val layout: Int
) : Lambda<Int>(2), Function2<Any?, Int, Int> {
    /** Every item gets the same layout. */
    override fun invoke(item: Any?, position: Int): Int = layout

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
