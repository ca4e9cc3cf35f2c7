/*
 * Shows the gift-and-toy dialog on the gift tab once room info is loaded.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.ui.dialog.GiftAndToyDialog

internal class ShowGiftDialogAction(private val manager: LiveManager) :
    () -> Unit {
    override fun invoke() {
        manager.roomInfoNew ?: return
        // The dialog's constructor flag is taken from isToyDisplay(), the same check the toy
        // interaction action makes.
        GiftAndToyDialog(manager.mViewModel.isToyDisplay())
            .show(
                manager.activity.supportFragmentManager,
                GiftAndToyDialog.GIFT_ITEM
            )
    }
}
