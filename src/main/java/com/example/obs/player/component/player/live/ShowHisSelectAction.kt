/*
 * Shows the manager's shared HisSelectDialog, tagged with its class simple name, but only after
 * room info is available.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.ui.dialog.game.HisSelectDialog

internal class ShowHisSelectAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        manager.roomInfoNew ?: return
        manager.hisSelectDialog.show(manager.fragmentManager,HisSelectDialog::class.simpleName)
    }
}
