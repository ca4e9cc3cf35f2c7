/*
 * Posts the user's stored email, the withdrawCheck type and the entered code to the email
 * verification endpoint, then continues the withdrawal on the given dialog.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.Post
import com.example.obs.player.constant.UserConfig
import kotlinx.coroutines.coroutineScope

class VerifyCodeCheck(
    private val dialog: WithdrawalVerificationDialog,
    private val inputVerifyCode: String,
) {
    suspend fun verify() {
        coroutineScope {
            Post<String>("/plr/grcen/verify-code/verify/email") {
                json(
                    "email" to UserConfig.getUserData().emailText,
                    "checkType" to "withdrawCheck",
                    "verifyCode" to inputVerifyCode
                )
            }.await()
        }
        // This runs only after await returns, so an exception from the request skips both the
        // withdrawal and the finish callback.
        dialog.withdraw(dialog.withdrawParams)
        dialog.afterCodeVerificationFinished("withdrawCheck")
    }
}
