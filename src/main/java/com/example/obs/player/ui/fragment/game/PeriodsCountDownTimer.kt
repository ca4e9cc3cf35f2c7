/*
 * Counts down to a period's close in one-second ticks. On each tick it turns the remaining
 * milliseconds into H:MM:SS-style text and pushes both the period label and the time text into the
 * fragment. On finish it shows the closing text and passes true to notifyTime.
 */
package com.example.obs.player.ui.fragment.game

import android.os.CountDownTimer

class PeriodsCountDownTimer(millisInFuture: Long, val fragment: GameOrderDialogFragment) : CountDownTimer(millisInFuture,1000) {
    override fun onTick(millisUntilFinished: Long) {
        val buffer = StringBuffer()
        // Hours appear only when nonzero. Zero hours gives MM:SS, 5 hours gives a 05: prefix, and
        // 12 hours gives 12:.
        val hours: Int = (millisUntilFinished / (60 * 60 * 1000)).toInt()
        if(hours<10){
            if(hours!=0) {
                buffer.append("0").append(hours).append(":")
            }
        }else{
            buffer.append("" + hours).append(":");
        }
        val minutes: Int = (millisUntilFinished % (60 * 60 * 1000) / (60 * 1000)).toInt()
        if (minutes < 10) {
            buffer.append("0").append(minutes).append(":");
        } else {
            buffer.append("" + minutes).append(":");
        }

        // For example, 3,725,000 ms yields 1 hour, 2 minutes and 5 seconds, so the text becomes
        // 01:02:05.
        val seconds: Int = (millisUntilFinished % (60 * 60 * 1000) % (60 * 1000) / 1000).toInt()
        if (seconds < 10) {
            buffer.append("0").append(seconds);
        } else {
            buffer.append("" + seconds);
        }

        // The period label is refreshed on every tick as well as on finish.
        fragment.notifyPeriods(fragment.getStringResource("game.bet.distance.format").format(fragment.mPeriods))
        fragment.notifyTime(fragment.getStringResource("game.closed.time.format").format(buffer.toString()))
    }

    override fun onFinish() {

        fragment.notifyPeriods(fragment.getStringResource("game.bet.distance.format").format(fragment.mPeriods))
        fragment.notifyTime(fragment.getStringResource("game.closed.closing"), true)
    }

}
