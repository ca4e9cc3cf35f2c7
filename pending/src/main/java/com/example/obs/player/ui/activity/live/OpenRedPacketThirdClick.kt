package com.example.obs.player.ui.activity.live

import android.view.View
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.example.obs.player.vm.ActivityEntity
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * 开红包—点击事件，带活动信息
 */
internal class `PlayerVideoSlideActivity$showOpenRedPacket$1$3`(
        private val `$this_apply`: LayoutLiveRoomBinding,
        private val `this$0`: PlayerVideoSlideActivity,
        private val `$entity`: ActivityEntity
) : Lambda<Unit>(1), Function1<View?,
        Unit> {
    companion object {
        init {
            NativeUtil.classes2Init0(5)
        }
    }

    /**
     * The View may be null. The handler also captures the activity and the activity entity,
     * keeping all three alive while it is registered.
     */
    external override fun invoke(p1: View?)
}
