/*
 * Opens the game dialog for the room's gameId, but only when room info exists and isCockFighting
 * is true.
 */
package com.example.obs.player.component.player.live

internal class ShowCockFightingGameAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        if (manager.roomInfoNew?.isCockFighting == true) {
            manager.roomInfoNew ?: return
            manager.showGameDialog(manager.roomInfoNew!!.gameId)
        }
    }
}
