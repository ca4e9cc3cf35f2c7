package com.example.obs.player.component.data.dto

/** A lottery game's open period ([issue]), when it began and closes, and the server's time (in ms). */
data class GamePeriodDto(
    var gameId: String = "",
    var issue: String = "",
    var beginTime: Long = 0L,
    var closeTime: Long = 0L,
    var serverTime: Long = 0L,
)
