/*
 * Callback taking an AndroidScope and an optional Throwable that re-enables the given switch view
 * whether or not an error is passed.
 */
package com.example.obs.player.ui.dialog

import android.view.View
import com.drake.net.scope.AndroidScope

internal class SwitchButtonFinally(private val switchButton: View) :
    (AndroidScope, Throwable?) -> Unit {
    override fun invoke(finallyScope: AndroidScope, e: Throwable?) {
        switchButton.isEnabled = true
    }
}
