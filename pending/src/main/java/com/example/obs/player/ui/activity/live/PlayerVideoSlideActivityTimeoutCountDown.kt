package com.example.obs.player.ui.activity.live

import android.view.View
import com.drake.net.time.Interval
import kotlin.jvm.internal.Lambda

/**
 * 播放页超时倒计时的回调
 */
internal class PlayerVideoSlideActivityTimeoutCountDown(
    private val activity: PlayerVideoSlideActivity
) : Lambda<Unit>(2), (Interval, Long) -> Unit {

    companion object {
        private fun onViewClick(activity: PlayerVideoSlideActivity, view: View) {
        }
    }

    /**
     * Receives the ticking Interval and its current count; the arity 2 passed to Lambda matches
     * these two parameters.
     */
    override fun invoke(interval: Interval, time: Long) {
    }
}
