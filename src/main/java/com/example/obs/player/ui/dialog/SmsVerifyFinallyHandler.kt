/*
 * A singleton callback that takes a scope and an optional error and does nothing.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.scope.AndroidScope

object SmsVerifyFinallyHandler : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable?) {
    }
}
