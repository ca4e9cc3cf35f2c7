/*
 * Same steps as LoginBlock: input check, OTP verification or access-limit check depending on
 * isOptAvailable, then register or log in according to isRegister, returning early on any failed
 * check.
 */
package com.example.obs.player.ui.fragment.login

import kotlinx.coroutines.CoroutineScope

internal class LoginBlock1(private val fragment: LoginOrRegisterFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.registerAndLoginInputChecked())
            return
        if (fragment.currentModel.isOptAvailable()) {
            fragment.viewmodel.verifySMSorEmail(fragment.region?.phoneCode, fragment.currentModel)
        }
        // Runs after OTP verification, so verification happens even if the account is rejected.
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
