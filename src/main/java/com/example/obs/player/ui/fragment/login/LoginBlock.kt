/*
 * Suspend block that validates input, runs either OTP verification or an access-limit check
 * depending on isOptAvailable, then registers or logs in according to isRegister; each failed
 * check returns early.
 */
package com.example.obs.player.ui.fragment.login

import kotlinx.coroutines.CoroutineScope

internal class LoginBlock(private val fragment: LoginOrRegisterFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.registerAndLoginInputChecked())
            return
        if (fragment.currentModel.isOptAvailable()) {
            fragment.viewmodel.verifySMSorEmail(fragment.region?.phoneCode, fragment.currentModel)
        }
        // Checked after OTP verification, so verification still runs when the account is rejected.
        if (!fragment.accountChecked())
            return
        if (!fragment.currentModel.isOptAvailable()) {
            fragment.viewmodel.isAccessLimit(fragment.region?.phoneCode, fragment.currentModel)
        }
        if (fragment.isRegister) {
            fragment.tryRegister()
        } else {
            fragment.tryLogin()
        }
    }
}
