package com.example.obs.player.ui.dialog

import androidx.core.view.isVisible
import com.drake.net.scope.AndroidScope

class VerifyErrorHandler(private val dialog: WithdrawalVerificationDialog) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        // Posted to the view so the UI updates run on the main thread whatever thread reports the
        // error.
        dialog.binding.tvOTPError.post {
            dialog.binding.tvOTPError.isVisible = true
            dialog.binding.tvOTPError.text = error.message ?: ""
            // Clears the entered code so a retry starts from an empty field.
            dialog.binding.edtOpt.text?.clear()
        }
        error.printStackTrace()
    }
}
