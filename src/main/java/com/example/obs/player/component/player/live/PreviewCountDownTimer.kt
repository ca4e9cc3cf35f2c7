/*
 * Counts down a paid-room preview in one-second ticks and keeps the pay dialog's title showing the
 * seconds left. When time runs out, it stops playback and leaves a pay prompt on screen.
 */
package com.example.obs.player.component.player.live

import android.os.CountDownTimer
import android.view.View

class PreviewCountDownTimer(private val manager: LiveManager, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        if (manager.payDialog.isShowing) {
            // Integer division drops the remainder, so 4,500 ms left shows as 4 seconds.
            val string = String.format(
                manager.languageString("live.room.fee.preview.format"), millisUntilFinished / 1000
            )
            manager.payDialog.setTitle(string)
        }
    }

    override fun onFinish() {
        // If the activity is already closing, no views or dialogs are touched.
        if (manager.activity.isFinishing) return
        manager.binding.toyQueueView.visibility = View.GONE
        manager.showToast(manager.languageString("live.room.preview.finished"))
        manager.stopPlay(false)
        // An open pay dialog is reused and made non-cancelable. Otherwise a new one is shown,
        // unless auto reward is enabled.
        if (manager.payDialog.isShowing) {
            manager.payDialog.setTitle(manager.languageString("live.room.watch.time.finished"))
            manager.payDialog.setCancelable(false)
        } else {
            if (!manager.isAutoRewardEnabled) {
                manager.showPayVideoDialog(
                    manager.languageString("live.room.watch.time.finished"),
                    false,
                    0
                )
            }
        }
    }
}
