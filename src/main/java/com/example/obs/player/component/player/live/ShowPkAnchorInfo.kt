/*
 * Opens the PK anchor info dialog for otherAnchorId, converted to Long, together with the current
 * member's id.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.constant.UserConfig

internal class ShowPkAnchorInfo(private val liveManager: LiveManager) :
    () -> Unit {
    override fun invoke() {
        liveManager.showPKAnchorInfoDialog(liveManager.otherAnchorId.toLong(), UserConfig.memberId)
    }
}
