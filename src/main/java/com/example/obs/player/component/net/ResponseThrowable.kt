package com.example.obs.player.component.net

/**
 * A failure the server reported: its HTTP (or envelope) code, error code and localized text.
 */
class ResponseThrowable(
    val httpCode: Int,
    val errorCode: String,
    val localizedKey: String,
    val localizedValue: String,
) : Throwable(localizedValue)
