/*
 * Handles a Google sign-in result: on success it stores the token and starts a third-party login,
 * and for errors it shows their message.
 */
package com.example.obs.player.ui.fragment.login

import com.example.obs.player.model.showToast
import java.util.concurrent.CancellationException

internal class GoogleLoginCallback(
    private val fragment: LoginOrRegisterFragment,
) : (Boolean, String?, Exception?) -> Unit {
    override fun invoke(isSuccess: Boolean, token: String?, error: Exception?) {
        if (isSuccess) {
            fragment.googleAccessToken =
                token
                    ?: ""
            fragment.thirdLogin(9, fragment.googleAccessToken)
        } else if (error !is CancellationException && error != null) {
            error.message?.showToast()
        }
    }
}
