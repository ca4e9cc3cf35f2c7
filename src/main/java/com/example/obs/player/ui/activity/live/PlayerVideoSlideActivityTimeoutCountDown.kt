package com.example.obs.player.ui.activity.live

import android.view.View
import com.drake.net.time.Interval
import com.example.obs.player.utils.languageString

/**
 * 播放页超时倒计时的回调
 */
internal class PlayerVideoSlideActivityTimeoutCountDown(
    private val activity: PlayerVideoSlideActivity
) : (Interval, Long) -> Unit {

    companion object {
        private fun onViewClick(activity: PlayerVideoSlideActivity, view: View) {
            view.visibility = View.GONE
            activity.enterRoom(activity.mViewModel.anchorId.orEmpty())
        }
    }

    /**
     * Receives the ticking Interval and its current count.
     */
    override fun invoke(interval: Interval, time: Long) {
        // Playing in time ends the countdown; at its end the room offers to load again.
        if (activity.liveManager.isPlaying) {
            interval.cancel()
        } else if (time == 0L) {
            activity.binding.tvLoadTimeout.text = languageString("live.room.load.timeout")
            activity.binding.tvLoadTimeout.visibility = View.VISIBLE
            activity.binding.tvLoadTimeout.setOnClickListener { onViewClick(activity, it) }
        }
    }
}
