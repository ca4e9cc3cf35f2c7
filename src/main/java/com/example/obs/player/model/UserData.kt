package com.example.obs.player.model

import com.example.obs.player.utils.Security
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
) : Serializable {
    /** The phone number in plain text ([mobile] comes encrypted); empty when none is bound. */
    val phoneText: String get() = if (mobile.isEmpty()) "" else Security.decryptComId(mobile)

    val emailText: String get() = email

    /** The email with most of its name hidden: "an***@example.org". */
    val emailSecureText: String
        get() = email.substringBefore("@").let { name -> name.take(2) + "***" } + "@" + email.substringAfter("@")

    /** The phone number with its middle hidden: "917****567". */
    fun getPhoneSecureText(): String = phoneText.let { if (it.length > 6) it.take(3) + "****" + it.takeLast(3) else it }
}
