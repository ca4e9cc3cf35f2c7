/*
 * Forwards a no-argument callback to LiveManager.changeAnchorFollowDebounce, passing Unit as its
 * argument.
 */
package com.example.obs.player.component.player.live

internal class ChangeAnchorFollowAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        manager.changeAnchorFollowDebounce(Unit)
    }
}
