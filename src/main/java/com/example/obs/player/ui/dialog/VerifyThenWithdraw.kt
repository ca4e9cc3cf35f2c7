/*
 * Runs the e-mail code check and the withdrawal as one suspending sequence inside a coroutine.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

// Verifies the e-mail code, then submits the pending withdrawal
suspend fun CoroutineScope.verifyThenWithdraw(dialog: WithdrawalVerificationDialog, inputVerifyCode: String) {
    // await suspends until the check completes; if it throws, withdraw and the finish callback are
    // not reached.
    Post<String>("/plr/grcen/verify-code/verify/email", block = VerifyCodeRequestBody(inputVerifyCode)).await()
    dialog.withdraw(dialog.withdrawParams)
    dialog.afterCodeVerificationFinished("withdrawCheck")
}
