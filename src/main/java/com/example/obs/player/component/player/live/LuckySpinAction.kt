/*
 * Opens the lucky spin dialog on tap, or shows a toast when the anchor is offline.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.model.showToast

class LuckySpinAction(
    private val manager: LiveManager
) : () -> Unit {

    override fun invoke() {
        if (manager.isAnchorOffline) {
            showToast(manager.languageString("live.room.anchor.offline"))
        } else if (manager.mViewModel.isLuckySpinDisplay) {
            // Nothing shows when the display flag is off or the dialog is null.
            manager.luckySpinWheelDialogFragment?.show(manager.fragmentManager, "")
        }
    }
}
