/*
 * Reads access_token from a JSON response, stores it on the fragment and starts a third-party
 * login.
 */
package com.example.obs.player.ui.fragment.login

import org.json.JSONObject

internal class GoogleTokenCallback(
    private val fragment: LoginOrRegisterFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Invalid JSON throws here, but a missing key does not.
        val access =
            JSONObject(it).optString(
                "access_token",
            )
        fragment.googleAccessToken = access
        fragment.thirdLogin(7, access)
    }
}
