package com.example.obs.player.ui.activity.game

import android.os.CountDownTimer
import android.widget.TextView
import com.drake.spannable.replaceSpan
import com.example.obs.player.component.data.LiveGameBean
import com.example.obs.player.component.data.dto.GamePeriodDto
import com.example.obs.player.utils.languageString
import com.example.obs.player.vm.GameCounterProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A game screen's header: the open period and the time to its closing, counted down from the
 * server's closing time, each value set in by [periodSpan] / [timeSpan]. At the closing,
 * [onClosed] runs (the screen asks for the next period).
 */
class GamePeriodHeader(
    private val periods: TextView,
    private val closeTime: TextView,
    private val periodSpan: (String) -> ((MatchResult) -> Any?),
    private val timeSpan: (String) -> ((MatchResult) -> Any?),
    private val onClosed: () -> Unit,
) {
    private var timer: CountDownTimer? = null

    fun start(period: GamePeriodDto) {
        // Cancels the last period's timer, so two timers never both reach onFinish.
        timer?.cancel()
        // Measured from the server's time, not the phone's. With closeTime 1,000,000 and
        // serverTime 940,000, the countdown is 60,000 ms. A length of zero or less finishes at
        // once and asks for the next period.
        val length = period.closeTime - period.serverTime
        // A US locale keeps the digits ASCII whatever the phone's language.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // Shared, so other screens see the open period's times.
        GameCounterProvider.nextIssue = GameCounterProvider.NextIssue(
            format.format(Date(period.beginTime)), format.format(Date(period.closeTime)),
        )
        periods.text = languageString("game.bet.distance.format").replaceSpan("%s", replacement = periodSpan(period.issue))
        // Ticks once a second.
        timer = object : CountDownTimer(length, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Published on every tick, so other views count down with this header.
                GameCounterProvider.gameCounter.value = LiveGameBean(period.gameId, period.issue, millisUntilFinished)
                closeTime.text = languageString("game.closed.time.format")
                    .replaceSpan("%s", replacement = timeSpan(clock(millisUntilFinished)))
            }

            override fun onFinish() {
                // Reaches 0 at the closing, before the next period is asked for.
                GameCounterProvider.gameCounter.value = LiveGameBean(period.gameId, period.issue, 0L)
                closeTime.text = languageString("game.closed.closing")
                onClosed()
            }
        }.start()
    }

    fun cancel() = timer?.cancel()

    /** "[HH:]MM:SS" of [millis], the hours left out when there are none. */
    private fun clock(millis: Long): String {
        // 3,725,000 ms gives "01:02:05"; 125,000 ms gives "02:05".
        val seconds = millis / 1000
        val minutes = "%02d:%02d".format(seconds / 60 % 60, seconds % 60)
        return if (seconds >= 3600) "%02d:%s".format(seconds / 3600, minutes) else minutes
    }
}
