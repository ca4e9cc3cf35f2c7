package com.example.obs.player.ui.activity.live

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
     * Native handler called with each string value observed for the live activity.
     */
    external override suspend fun invoke(scope: CoroutineScope, it: String)

}
