package com.example.obs.player.model

/**
 * The server's error codes that the app answers in its own way.
 */
object ErrorConstants {
    /** Human verification needed before a sign-in or registration: the captcha opens. */
    val HMV = arrayOf("HMV")

    /** Human verification needed before a code is sent: the captcha opens. */
    val GTCV = arrayOf("GTCV")

    /** The same operation asked too often. */
    val ARRAY_OPERATION_FREQUENT = arrayOf("ACCESS_LIMIT")

    /** The wallet holds less than the bet or purchase. */
    val BALANCE_NOT_ENOUGH = arrayOf("BALANCE_NOT_ENOUGH")
}
