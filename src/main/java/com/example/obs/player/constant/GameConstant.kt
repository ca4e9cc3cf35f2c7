package com.example.obs.player.constant

/** Game ids the app treats apart. */
object GameConstant {
    /** The cock-fighting game, whose bets have no periods. */
    const val COCK_FIGHTING_GAME_ID = "180204113800050"

    fun isCockFighting(gameId: String?): Boolean = gameId == COCK_FIGHTING_GAME_ID
}
