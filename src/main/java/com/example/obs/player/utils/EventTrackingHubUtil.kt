package com.example.obs.player.utils

/**
 * The events the app reports to the marketing trackers; no tracker's service can be had here, so
 * each event goes to the log.
 */
object EventTrackingHubUtil {
    /** A new account was made. */
    fun registered(username: String) = LogHelper.d("EventTracking", "registered $username")
}
