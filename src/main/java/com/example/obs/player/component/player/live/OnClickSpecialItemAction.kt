/*
 * Opens the game dialog for a followed order. The current dialog is reused when GameParentDialog
 * allows it for the order's gameId; otherwise it is replaced with a new one.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.ui.dialog.game.GameParentDialog

internal class OnClickSpecialItemAction(
    private val manager: LiveManager,
    private val dto: PlayerGameOrderDto
) : () -> Unit {
    override fun invoke() {
        // Does nothing when there is no room info or when noMoreClick() returns true.
        if (manager.roomInfoNew == null || manager.noMoreClick())
            return
        if (GameParentDialog.canReuseGameDialog(manager.currentGameDialog, dto.orderArr.gameId))
            manager.currentGameDialog?.setFollowOrderAndShow(dto)
        else {
            // The old dialog is dismissed and its reference cleared before showGameDialog opens a
            // new one for the same gameId and dto.
            manager.currentGameDialog?.dismissReally()
            manager.currentGameDialog = null
            manager.showGameDialog(dto.orderArr.gameId, dto, true)
        }
    }
}
