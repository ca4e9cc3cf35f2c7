/*
 * Finally callback that ignores both the scope and any error it receives.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.scope.AndroidScope

internal object EmailVerifyFinallyHandler : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(finallyScope: AndroidScope, error: Throwable?) {
        // No-op.
    }
}
