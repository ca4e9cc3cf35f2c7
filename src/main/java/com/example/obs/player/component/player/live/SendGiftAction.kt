/*
 * Opens the gift and toy dialog on tap once room info is loaded.
 */
package com.example.obs.player.component.player.live

import com.drake.net.utils.scopeNetLife
import com.example.obs.player.ui.dialog.GiftAndToyDialog

/**
 * description     发送礼物，可发送玩具
 */
class SendGiftAction(private val manager: LiveManager) : () -> Unit {

    override fun invoke() {
        manager.roomInfoNew ?: return
        // The dialog is shown from a coroutine in the activity's network scope, and isToyDisplay()
        // decides whether toys appear.
        manager.activity.scopeNetLife {
            GiftAndToyDialog(
                isToyShow = manager.mViewModel.isToyDisplay()
            ).show(manager.activity.supportFragmentManager, GiftAndToyDialog.GIFT_ITEM)
        }
    }
}
