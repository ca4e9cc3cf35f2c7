/*
 * Handles stream-rate updates for one live room. A non-null model records liveId through
 * LiveStreamTimer.setQualityRoom and then shows the top-grade quality tips. A null model only
 * hides the tips.
 */
package com.example.obs.player.component.player.live

import androidx.core.view.isVisible
import com.example.obs.player.model.LiveStreamRateModel
import com.example.obs.player.utils.LiveStreamTimer

class SubscribePlayerTimeCallback(
    private val manager: LiveManager,
    private val liveId: String,
) : (LiveStreamRateModel?) -> Unit {
    override fun invoke(data: LiveStreamRateModel?) {
        if (data == null) {
            // On null, the exit animation runs only while the upgrade-VIP panel is visible.
            if ( manager.binding.clUpgradeVip.isVisible) {
                manager.showQualityTipsExitAnimation(manager.binding.clUpgradeVip)
            }
            return
        }
        LiveStreamTimer.setQualityRoom(liveId)
        manager.showTopGradeQualityTips(data)
    }
}
