package com.example.obs.player.model

import java.io.Serializable

/**
 * The signed-in user's profile: the fund password (empty when none is set), the phone's area
 * code, the account's names and region, and whether a guest signs in for the first time.
 */
data class UserData(
    var txPin: String = "",
    var phoneAreaCode: String = "",
    var username: String = "",
    var email: String = "",
    var mobile: String = "",
    var area: String = "",
    var isVisitorFirstLogin: Boolean = false,
) : Serializable
