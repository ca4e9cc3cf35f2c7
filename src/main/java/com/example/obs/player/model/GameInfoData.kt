package com.example.obs.player.model

/**
 * A game as the server tells it: a [platformId] of 0 is an in-house lottery game, any other a
 * third-party platform's game.
 */
data class GameInfoData(
    var gameId: String = "",
    var gameName: String = "",
    var platformId: Long = 0,
)
