package com.example.obs.player.ui.activity.live

import android.view.View
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.nmmedit.protect.NativeUtil

/**
 * 开红包—点击事件
 */
internal class RedPacketPanelClick(
        private val binding: LayoutLiveRoomBinding
) : (View?) -> Unit {
    companion object {
        init {
            NativeUtil.classes2Init0(6)
        }
    }

    /**
     * A tap on the panel around the red packet closes it, unless its animation still plays. The
     * clicked View may be null; only the bound layout is used.
     */
    override fun invoke(view: View?) {
        // While the one-loop animation plays, taps on the panel do nothing; the close button stops
        // it instead.
        if (binding.svgaRedPacket.isAnimating) return
        binding.svgaRedPacket.visibility = View.GONE
        binding.flRedPacket.visibility = View.GONE
    }
}
