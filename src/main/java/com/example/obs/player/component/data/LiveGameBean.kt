package com.example.obs.player.component.data

/**
 * The running game's counter: the game ([goodId]), its open period ([issue]) and the time left
 * until that period closes ([time], in milliseconds).
 */
data class LiveGameBean(
    var goodId: String? = null,
    var issue: String? = null,
    var time: Long = 0L,
    /** A single-player game (a slot machine), which has no periods and opens its own screen. */
    var isSinglePlayerGame: Boolean = false,
)
