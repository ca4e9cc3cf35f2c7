package com.example.obs.player.ui.activity.live

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Callback that takes a BindingAdapter and a RecyclerView and keeps a reference to the owning
 * SearchLiveActivity.
 */
internal class `SearchLiveActivity$initView$2`(
    @JvmField internal val `this$0`: SearchLiveActivity
) : Lambda<Unit>(2), Function2<BindingAdapter, RecyclerView, Unit> {
    /**
     * Native body; the companion init below must have completed before this is called.
     */
    external override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView)

    companion object {
        init {
            // native class initialisation
            NativeUtil.classes2Init0(22)
        }
    }
}
