/*
 * Opens the gift-and-toy dialog on its toy tab, or shows a localized "not connected" toast when
 * the toy display is off.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.model.showToast
import com.example.obs.player.ui.dialog.GiftAndToyDialog

/**
 * 点击玩具互动按钮的操作实现类
 */
internal class OnClickToyInteractionAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        if (!manager.mViewModel.isToyDisplay())
            // also { return } leaves right after the toast, so the dialog opens only when
            // isToyDisplay() is true.
            manager.languageString("live.toy.state.not.connected").showToast().also { return }
        GiftAndToyDialog(true).show(manager.activity.supportFragmentManager, GiftAndToyDialog.TOY_ITEM)
    }
}
