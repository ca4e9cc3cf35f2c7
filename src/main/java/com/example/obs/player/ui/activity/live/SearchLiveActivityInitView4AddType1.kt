package com.example.obs.player.ui.activity.live

import com.nmmedit.protect.NativeUtil
import kotlin.jvm.internal.Lambda

/**
 * Returns an Int for each item and position; the layout value is fixed when the object is built.
 */
class `SearchLiveActivity$initView$4$invoke$$inlined$addType$1`(
    @JvmField internal val `$layout`: kotlin.Int
) : Lambda<kotlin.Int>(2), Function2<kotlin.Any?, kotlin.Int, kotlin.Int> {
    /** Every item gets the same layout. */
    override fun invoke(item: kotlin.Any?, position: kotlin.Int): kotlin.Int = `$layout`

    companion object {
        init {
            // native class initialisation
            NativeUtil.classes2Init0(28)
        }
    }
}
