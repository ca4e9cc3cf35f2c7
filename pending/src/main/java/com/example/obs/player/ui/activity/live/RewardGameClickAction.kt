package com.example.obs.player.ui.activity.live

import com.example.obs.player.component.data.HoverButtonBean
import com.example.obs.player.model.GameInfoData
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * 打开打赏游戏—拿到游戏信息后的回调
 */
internal class `PlayerVideoSlideActivity$openRewardGame$1$1`(
        private val `$hoverButton`: HoverButtonBean,
        private val `$response`: GameInfoData
) : Lambda<Unit>(0), Function0<Unit> {
    companion object {
        init {
            NativeUtil.classes2Init0(0)
        }
    }

    /**
     * Matches Function0 with no arguments and a Unit result. All work is handed to the native
     * invoke_2 through this single forward call.
     */
    override fun invoke() {
        invoke_2()
    }

    external fun invoke_2()
}
