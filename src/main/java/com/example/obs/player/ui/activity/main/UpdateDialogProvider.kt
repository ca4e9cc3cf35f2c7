/*
 * Supplies a new UpdateDialog on every invocation.
 */
package com.example.obs.player.ui.activity.main

import com.example.obs.player.ui.dialog.UpdateDialog

internal object UpdateDialogProvider: () -> UpdateDialog {
    override fun invoke() = UpdateDialog()
}
