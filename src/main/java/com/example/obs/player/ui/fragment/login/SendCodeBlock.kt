/*
 * Suspend block that sends an SMS or email code once the phone/email and register-config checks
 * pass.
 */
package com.example.obs.player.ui.fragment.login

import kotlinx.coroutines.CoroutineScope

internal class SendCodeBlock(private val fragment: LoginOrRegisterFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.phoneAndEmailChecked())
            return
        if (!fragment.isRegisterConfigChecked())
            return
        // In verify-login mode the account check gets false; if it still fails, the code is sent
        // anyway with autoGeneratePassword set.
        if (fragment.accountChecked(!fragment.currentModel.isVerifyLogin())) {
            fragment.sendSMSorEmail()
        } else if (fragment.currentModel.isVerifyLogin()) {
            fragment.currentModel.autoGeneratePassword = true
            fragment.sendSMSorEmail()
        }
    }
}
