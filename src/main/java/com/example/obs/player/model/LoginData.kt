package com.example.obs.player.model

import java.io.Serializable

/**
 * A sign-in's answer: the session token, the account's name and id, and its profile.
 */
data class LoginData(
    val token: String = "",
    val username: String = "",
    val memberId: String = "",
    val userData: UserData = UserData(),
) : Serializable
