package com.example.obs.player.ui.activity.live

import com.drake.net.time.Interval
import kotlin.jvm.internal.Lambda

/**
 * 播放页清晰度切换超时倒计时的回调
 */
internal class PlayerVideoSlideActivityQualityCountDown(
    private val activity: PlayerVideoSlideActivity
) : Lambda<Unit>(2), (Interval, Long) -> Unit {
    /**
     * Receives the ticking Interval and its current count; the arity 2 passed to Lambda matches
     * these parameters.
     */
    override fun invoke(interval: Interval, time: Long) {
    }
}
