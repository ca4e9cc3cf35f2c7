package com.example.obs.player.ui.activity.live

import com.nmmedit.protect.NativeUtil
import kotlin.jvm.internal.Lambda

/**
 * Same shape as addType$1 but a separate class with its own native init index.
 */
class `SearchLiveActivity$initView$4$invoke$$inlined$addType$2`(
    @JvmField internal val `$layout`: kotlin.Int
) : Lambda<kotlin.Int>(2), Function2<kotlin.Any?, kotlin.Int, kotlin.Int> {
    /** Every item gets the same layout. */
    override fun invoke(item: kotlin.Any?, position: kotlin.Int): kotlin.Int = `$layout`

    companion object {
        init {
            // native class initialisation
            NativeUtil.classes2Init0(25)
        }
    }
}
