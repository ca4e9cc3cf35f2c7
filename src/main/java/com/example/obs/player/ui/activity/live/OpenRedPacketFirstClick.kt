package com.example.obs.player.ui.activity.live

import android.view.View
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.nmmedit.protect.NativeUtil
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
     * The close button: the red packet's panel closes, its animation with it. The clicked View may
     * be null; only the bound layout is used.
     */
    override fun invoke(p1: View?) {
        `$this_apply`.svgaRedPacket.stopAnimation(true)
        `$this_apply`.svgaRedPacket.visibility = View.GONE
        `$this_apply`.flRedPacket.visibility = View.GONE
    }
}
