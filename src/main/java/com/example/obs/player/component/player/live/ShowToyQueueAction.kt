/*
 * Shows the toy queue view in the room layout, but only once room info is loaded.
 */
package com.example.obs.player.component.player.live

internal class ShowToyQueueAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        manager.roomInfoNew ?: return
        manager.binding.toyQueueView.show()
    }
}
