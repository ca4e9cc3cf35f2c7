package com.example.obs.player.model

import java.io.Serializable

/**
 * The signed-in user's profile: the fund password (empty when none is set) and the phone's area
 * code.
 */
data class UserData(
    var txPin: String = "",
    var phoneAreaCode: String = "",
) : Serializable
