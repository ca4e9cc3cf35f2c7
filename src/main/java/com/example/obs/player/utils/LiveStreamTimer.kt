package com.example.obs.player.utils

/**
 * The watching of a room's top quality, which is kept for VIPs: the room marked by
 * [setQualityRoom] is watched at it until the quality countdown ends or the user goes on at a
 * lower quality ([continueWatch]).
 */
class LiveStreamTimer(val liveId: String = qualityRoom) {
    /** The user chose to go on watching at the lower quality. */
    var continueWatch = false

    /**
     * A timer's liveId is qualityRoom when the timer is made.
     */
    companion object {
        /** The room (its liveId) whose top quality is being watched on time, "" for none. */
        var qualityRoom = ""
            private set

        fun setQualityRoom(liveId: String) {
            // Timers made later default to this room; timers already made keep theirs.
            qualityRoom = liveId
        }
    }
}
