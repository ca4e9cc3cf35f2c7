/*
 * In verify-login mode, registers with a freshly generated random password inside a non-cancelable
 * dialog scope; otherwise switches the parent activity to item 0.
 */
package com.example.obs.player.ui.fragment.login

import com.drake.net.utils.scopeDialog

internal class GoToRegisterCallback(private val fragment: LoginOrRegisterFragment) :
    () -> Unit {
    override fun invoke() {
        if (fragment.currentModel.isVerifyLogin()) {
            fragment.scopeDialog(cancelable = false) {
                fragment.currentModel.autoGeneratePassword = true
                // Generated after the flag is set and before tryRegister runs.
                fragment.currentModel.generateRandomPassword()
                fragment.tryRegister()
            }
        } else {
            fragment.parentActivity?.switchItem(0)
        }
    }
}
