package com.example.obs.player.ui.fragment.game

import android.os.CountDownTimer

/**
 * Ticks every 1000 ms.
 */
class PeriodsCountDownTimer(millisInFuture: Long, val fragment: GameOrderDialogFragment) : CountDownTimer(millisInFuture,1000) {
    override fun onTick(millisUntilFinished: Long) {
        val buffer = StringBuffer()
        // This field holds whole hours. It is omitted when zero, so 125,000 ms shows "02:05" and
        // 3,725,000 ms shows "01:02:05".
        val minute: Int = (millisUntilFinished / (60 * 60 * 1000)).toInt()
        if(minute<10){
            if(minute!=0) {
                buffer.append("0").append(minute).append(":")
            }
        }else{
            buffer.append("" + minute).append(":");
        }
        // This field holds the minutes left within the hour, always two digits.
        val second: Int = (millisUntilFinished % (60 * 60 * 1000) / (60 * 1000)).toInt()
        if (second < 10) {
            buffer.append("0").append(second).append(":");
        } else {
            buffer.append("" + second).append(":");
        }

        // This field holds the seconds left within the minute, always two digits.
        val s: Int = (millisUntilFinished % (60 * 60 * 1000) % (60 * 1000) / 1000).toInt()
        if (s < 10) {
            buffer.append("0").append(s);
        } else {
            buffer.append("" + s);
        }

        // The period line is refreshed on every tick along with the time.
        fragment.notifyPeriods(fragment.getStringResource("game.bet.distance.format").format(fragment.mPeriods))
        fragment.notifyTime(fragment.getStringResource("game.closed.time.format").format(buffer.toString()))
    }

    override fun onFinish() {

        fragment.notifyPeriods(fragment.getStringResource("game.bet.distance.format").format(fragment.mPeriods))
        // The closing text replaces the countdown, and the extra flag marks the finished state.
        fragment.notifyTime(fragment.getStringResource("game.closed.closing"), true)
    }

}
