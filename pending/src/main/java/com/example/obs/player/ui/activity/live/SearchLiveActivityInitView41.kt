package com.example.obs.player.ui.activity.live

import com.drake.brv.BindingAdapter
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Per-item callback that gets a holder and its position; it keeps a reference to the owning
 * SearchLiveActivity.
 */
internal class `SearchLiveActivity$initView$4$1`(
    @JvmField internal val `this$0`: SearchLiveActivity
) : Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    /**
     * Native body; the companion init must have completed before this is called.
     */
    external override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int)

    companion object {
        init {
            // native class initialisation
            NativeUtil.classes2Init0(123)
        }
    }
}
