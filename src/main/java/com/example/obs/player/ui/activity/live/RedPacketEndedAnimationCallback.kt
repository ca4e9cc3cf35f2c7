package com.example.obs.player.ui.activity.live

import android.view.View
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.nmmedit.protect.NativeUtil
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 红包已发完—SVGA 动画加载完成回调
 */
internal class RedPacketEndedAnimationCallback(private val binding: LayoutLiveRoomBinding) :
        (SVGAVideoEntity) -> Unit {
    companion object {
        init {
            // Runs once, when the class is first loaded, so it always comes before any invoke.
            NativeUtil.classes2Init0(43)
        }
    }

    /**
     * Runs once the SVGA file has loaded, and plays it once in the red packet's panel. The entity is non-null by type, and only the binding the
     * animation plays in is captured.
     */
    override fun invoke(videoItem: SVGAVideoEntity) {
        binding.svgaRedPacket.apply {
            visibility = View.VISIBLE
            // One loop only: the animation ends by itself, and a tap on the panel is ignored until
            // it has.
            loops = 1
            setVideoItem(videoItem)
            startAnimation()
        }
    }
}
