package com.example.obs.player.ui.activity.live

import com.example.obs.player.component.player.live.SetLandscapeAction
import com.example.obs.player.model.isLandscape
import com.nmmedit.protect.NativeUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 观察属性变化 - 字符串值
 */
internal class ObserveLiveActivityString(private val activity: PlayerVideoSlideActivity) : suspend (CoroutineScope, String) -> Unit {

    companion object{
        /**
         * Runs once on class initialization, before invoke is ever reached.
         */
        init { NativeUtil.classes2Init0(31) }
    }

    /**
     * "LIVE_ROOM_PORTRAIT_RESTORE_CHECK" (a dialog that needed the room upright has closed): the
     * room's landscape state is set to the screen's orientation again.
     */
    override suspend fun invoke(scope: CoroutineScope, tag: String) {
        if (tag == "LIVE_ROOM_PORTRAIT_RESTORE_CHECK") {
            SetLandscapeAction(activity.binding).invoke(activity.isLandscape())
        }
    }

}
