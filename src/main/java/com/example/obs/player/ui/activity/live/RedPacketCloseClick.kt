package com.example.obs.player.ui.activity.live

import android.view.View
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.nmmedit.protect.NativeUtil

/**
 * 开红包—点击事件
 */
internal class RedPacketCloseClick(
        private val binding: LayoutLiveRoomBinding
) : (View?) -> Unit {
    companion object {
        init {
            // Runs once, when the class is first loaded, before any click reaches invoke.
            NativeUtil.classes2Init0(9)
        }
    }

    /**
     * The close button: the red packet's panel closes, its animation with it. The clicked View may
     * be null; only the bound layout is used.
     */
    override fun invoke(view: View?) {
        // Stops the animation even mid-play, which a tap on the panel never does, so this button
        // always closes.
        binding.svgaRedPacket.stopAnimation(true)
        binding.svgaRedPacket.visibility = View.GONE
        binding.flRedPacket.visibility = View.GONE
    }
}
