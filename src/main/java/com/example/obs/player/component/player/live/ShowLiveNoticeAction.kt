/*
 * Shows the manager's live notice dialog through its child fragment manager, with no tag.
 */
package com.example.obs.player.component.player.live

internal class ShowLiveNoticeAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        manager.liveNoticeDialog.show(manager.childFragmentManager, null)
    }
}
