package com.example.obs.player.ui.activity.live

import androidx.core.view.isVisible
import com.drake.net.time.Interval
import com.example.obs.player.utils.languageString

/**
 * 播放页清晰度切换超时倒计时的回调
 */
internal class PlayerVideoSlideActivityQualityCountDown(
    private val activity: PlayerVideoSlideActivity
) : (Interval, Long) -> Unit {
    /**
     * Receives the ticking Interval and its current count.
     */
    override fun invoke(interval: Interval, time: Long) {
        // The tip answered, or gone with its room, ends the countdown; at its end the lower
        // quality plays.
        val manager = activity.liveManager
        val timer = manager.mLiveStreamTimer
        if (timer == null || timer.continueWatch || timer.liveId != manager.roomInfoNew?.liveId || !activity.binding.clUpgradeVip.isVisible) {
            interval.cancel()
            return
        }
        activity.binding.tvContinueWatching.text = String.format(languageString("live.room.quality.continue.format"), time)
        if (time == 0L) manager.continueWatchingLowerQuality()
    }
}
