package com.example.obs.player.ui.activity.live

import com.drake.brv.DefaultDecoration
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Holds no state, so the single shared INSTANCE below serves every caller.
 */
internal class `SearchLiveActivity$initView$3` : Lambda<Unit>(1), Function1<DefaultDecoration, Unit> {
    external override fun invoke(decoration: DefaultDecoration)

    companion object {
        init {
            // native class initialisation
            NativeUtil.classes2Init0(23)
        }

        // Created after classes2Init0 runs, since companion initialisers run in source order.
        @JvmField
        val INSTANCE = `SearchLiveActivity$initView$3`()
    }
}
