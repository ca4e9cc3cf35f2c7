/*
 * Opens the gift and toy panel on the activity's fragment manager, telling it from the view model
 * whether toys are displayed. Nothing happens until roomInfoNew is set.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.ui.dialog.GiftAndToyDialog

/**
 * 显示主播礼物和玩具
 */
internal class ShowGiftAndToyDialog(private val liveManager: LiveManager) :
    () -> Unit {
    override fun invoke() {
        if (liveManager.roomInfoNew == null) return
        val mGiftAndToyDialog = GiftAndToyDialog(liveManager.mViewModel.isToyDisplay())
        //展示礼物面板
        mGiftAndToyDialog.show(liveManager.activity.supportFragmentManager, GiftAndToyDialog.GIFT_ITEM)
    }
}
