/*
 * Starts playback for the current room, except when gameType is 5; playType 2 plays liveAddress
 * directly, while other types use startPlayAndCheckAddress unless the Zego player is in use.
 */
package com.example.obs.player.component.player.live

class StartPlayBlock(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        // roomInfoNew must be set before this runs, or the non-null assertion throws.
        if (manager.roomInfoNew!!.gameType == 5) {
            return
        }
        if (manager.roomInfoNew!!.playType == 2) {
            // The isPlaying checks keep a repeated call from restarting a stream that is already
            // running.
            if (!manager.isPlaying) {
                manager.startVideo(manager.roomInfoNew!!.liveAddress)
            }
        } else if (!manager.isUseZegoPlayer && !manager.isPlaying) {
            manager.startPlayAndCheckAddress()
        }
    }
}
