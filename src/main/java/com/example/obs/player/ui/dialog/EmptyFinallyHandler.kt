/*
 * A finally handler for an AndroidScope that does nothing with the scope or any error.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.scope.AndroidScope

object EmptyFinallyHandler : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable?) {
    }
}
