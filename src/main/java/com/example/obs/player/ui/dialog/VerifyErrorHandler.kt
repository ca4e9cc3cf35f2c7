/*
 * Request error callback: prints the stack trace and shows the exception message under the code
 * field, clearing the typed code.
 */
package com.example.obs.player.ui.dialog

import android.view.View
import com.drake.net.scope.AndroidScope

class VerifyErrorHandler(
    private val dialog: WithdrawalVerificationDialog
) : (AndroidScope, Throwable) -> Unit {
    private fun showError(e: Throwable) {
        dialog.binding.tvOTPError.visibility = View.VISIBLE
        dialog.binding.tvOTPError.text = e.message ?: ""
        dialog.binding.edtOpt.text?.clear()
    }

    override fun invoke(scope: AndroidScope, e: Throwable) {
        // Posting queues the view changes on the view's thread.
        dialog.binding.tvOTPError.post {
            showError(e)
        }
        e.printStackTrace()
    }
}
