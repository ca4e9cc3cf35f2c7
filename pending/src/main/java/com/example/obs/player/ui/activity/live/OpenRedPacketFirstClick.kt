package com.example.obs.player.ui.activity.live

import android.view.View
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * 开红包—点击事件
 */
internal class `PlayerVideoSlideActivity$showOpenRedPacket$1$1`(
        private val `$this_apply`: LayoutLiveRoomBinding
) : Lambda<Unit>(1), Function1<View?,
        Unit> {
    companion object {
        init {
            NativeUtil.classes2Init0(9)
        }
    }

    /**
     * The clicked View may be null. Only the bound layout is captured, so the handler works on
     * that binding, not on the view.
     */
    external override fun invoke(p1: View?)
}
