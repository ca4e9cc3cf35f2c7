package com.example.obs.player.component.player.live

import kotlinx.coroutines.z_2

private class WinAnimationFinished(
    private val liveManager: LiveManager,
    private val deferred: z_2<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        liveManager.liveWinAnimationDialog?.dismiss()
        // Completing with true lets whoever awaits the deferred continue once the dialog is gone.
        deferred.N(true)
    }
}
