package com.example.obs.player.vm

import androidx.lifecycle.MutableLiveData
import com.example.obs.player.component.data.LiveGameBean

/**
 * The counter of the game being played, shared by the screens that show it: the open period's
 * countdown ([gameCounter]) and the next period's times and picture ([nextIssue]).
 */
object GameCounterProvider {
    /**
     * Shared by every screen for the life of the process.
     */
    val gameCounter = MutableLiveData<LiveGameBean?>()

    /** The running counter, or null when no game counts down. */
    val liveGame: LiveGameBean? get() = gameCounter.value

    /**
     * Held for the process, like gameCounter. Any screen may replace it.
     */
    var nextIssue: NextIssue? = null

    /** A period's begin and end ("yyyy-MM-dd HH:mm:ss") and its game's picture. */
    data class NextIssue(
        var beginTime: String? = null,
        var endTime: String? = null,
        var imgUrl: String? = null,
    )
}
