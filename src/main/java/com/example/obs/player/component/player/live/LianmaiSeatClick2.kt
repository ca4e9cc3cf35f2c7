/*
 * Reacts to a tap on a seat view tagged with a LianmaiUser. If the seat belongs to the logged-in
 * member, it shows the interactive dialog with the current mute state; otherwise it asks
 * liveManager to show that member's info.
 */
package com.example.obs.player.component.player.live

import android.text.TextUtils
import android.view.View
import com.selralor.paho.mqtt.model.LianmaiUser
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.dialog.live.LianmaiInteractiveDialog

internal class LianmaiSeatClick2(private val view: View, private val liveManager: LiveManager) :
    () -> Unit {
    override fun invoke() {
        // If the tag is missing or is not a LianmaiUser, the method returns before any dialog is
        // built.
        val it = view.tag as? LianmaiUser ?: return
        if (TextUtils.equals(
                it.memberId,
                UserConfig.memberId.toString()
            )
        ) {//是连麦者，点击弹出互动弹窗
            LianmaiInteractiveDialog().apply {
                muteStatus = liveManager.isPlayerMuted()
                // Both branches require mViewModel.anchorId to be non-null, because `!!` throws
                // otherwise.
                anchorId = liveManager.mViewModel.anchorId!!
            }.show(liveManager.childFragmentManager, "")
        } else {//不是自己，点击弹出用户信息弹窗
            liveManager.showPlayerInfoDialog(memberId = it.memberId, anchorId = liveManager.mViewModel.anchorId!!)
        }
    }
}
