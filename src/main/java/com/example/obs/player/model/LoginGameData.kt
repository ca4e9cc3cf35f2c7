package com.example.obs.player.model

/**
 * The answer to a third-party game login: the game's address, or why the user must top up first.
 */
data class LoginGameData(
    var loginUrl: String = "",
    var isRecharge: Boolean = false,
    var isInsufficientBalance: Boolean = false,
    var minimumGoldAmount: String = "0",
)
