package com.example.obs.player.ui.activity.live

import com.example.obs.player.component.data.LoginStatus
import com.nmmedit.protect.NativeUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 观察属性变化 - 登出
 */
internal class ObserveLiveActivityLogout(private val activity: PlayerVideoSlideActivity) : suspend (CoroutineScope, LoginStatus.StatusLogout) -> Unit {

    companion object{
        /**
         * Runs once when the class is first initialized, so it always completes before the native
         * invoke below can be called.
         */
        init { NativeUtil.classes2Init0(33) }
    }

    /**
     * The body is native; it receives the activity's coroutine scope and each logout status
     * emitted.
     */
    external override suspend fun invoke(scope: CoroutineScope, it: LoginStatus.StatusLogout)

}
