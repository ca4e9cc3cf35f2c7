/*
 * Finally callback that does nothing, with or without an error.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.scope.AndroidScope

object VerifyFinallyHandler : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable?) {}
}
