/*
 * This callback closes the win animation. It dismisses liveWinAnimationDialog, then completes the
 * deferred with true so that anything awaiting it resumes.
 */
package com.example.obs.player.component.player.live

import kotlinx.coroutines.CompletableDeferred

internal class WinAnimationFinished(
    private val liveManager: LiveManager,
    private val deferred: CompletableDeferred<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        liveManager.liveWinAnimationDialog?.dismiss()
        // A second call leaves the deferred unchanged, because complete only succeeds once.
        deferred.complete(true)
    }
}
