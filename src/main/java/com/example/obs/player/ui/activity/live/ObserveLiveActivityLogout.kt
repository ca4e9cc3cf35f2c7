package com.example.obs.player.ui.activity.live

import android.view.View
import com.example.obs.player.component.data.LoginStatus
import com.nmmedit.protect.NativeUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 观察属性变化 - 登出
 */
internal class ObserveLiveActivityLogout(private val activity: PlayerVideoSlideActivity) : suspend (CoroutineScope, LoginStatus.StatusLogout) -> Unit {

    companion object{
        /**
         * Runs once when the class is first initialized, so it always completes before invoke
         * below can be called.
         */
        init { NativeUtil.classes2Init0(33) }
    }

    /**
     * A signed-out user follows no one and has no chat input open.
     */
    override suspend fun invoke(scope: CoroutineScope, event: LoginStatus.StatusLogout) {
        activity.liveManager.roomInfoNew?.focusOn = false
        activity.liveManager.showFollowState()
        activity.binding.llInput.visibility = View.GONE
    }

}
