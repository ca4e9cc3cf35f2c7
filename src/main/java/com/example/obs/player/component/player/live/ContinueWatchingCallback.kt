/*
 * When invoked, sets continueWatch on the manager's stream timer (skipped if there is none), then
 * switches playback to lower quality.
 */
package com.example.obs.player.component.player.live

internal class ContinueWatchingCallback(private val manager: LiveManager) : () -> Unit {

    override fun invoke() {
        manager.mLiveStreamTimer?.continueWatch = true
        manager.continueWatchingLowerQuality()
    }
}
