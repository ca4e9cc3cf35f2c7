/*
 * Delegates a no-argument callback to the manager's showInputDialog.
 */
package com.example.obs.player.component.player.live

internal class ShowInputAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        manager.showInputDialog()
    }
}
