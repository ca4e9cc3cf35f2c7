package com.example.obs.player.constant

/** Game ids the app treats apart. */
object GameConstant {
    /** The cock-fighting game, whose bets have no periods. */
    const val COCK_FIGHTING_GAME_ID = "180204113800050"

    /** The interactive game marble dash. */
    const val MARBLE_DASH_GAME_ID = "180204113800070"

    /**
     * Exact string match: a null or unknown id is never cock fighting.
     */
    fun isCockFighting(gameId: String?): Boolean = gameId == COCK_FIGHTING_GAME_ID
}
