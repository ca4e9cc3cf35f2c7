/*
 * Network-scope error callback that shows the throwable's message in an error tip dialog.
 */
package com.example.obs.player.ui.fragment.login

import com.drake.net.scope.AndroidScope

internal class LoginErrorHandler(private val fragment: LoginOrRegisterFragment) :
    (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        // A null message becomes the text "null".
        fragment.showErrorTipDialog(error.message.toString())
    }
}
