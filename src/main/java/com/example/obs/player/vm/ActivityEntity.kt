package com.example.obs.player.vm

/**
 * An activity running in a live room, shown among the room's entries: a red packet
 * ([TYPE_RED_PACKET]: [title], ready to open [countdown] seconds after it is shown) or a game
 * ([TYPE_GAME], opened through the server's answer for [id]).
 */
data class ActivityEntity(
    var id: String = "",
    var type: Int = 0,
    var title: String = "",
    var countdown: Int = 0,
) {
    companion object {
        /**
         * These are the server's type codes. Any other value matches neither constant.
         */
        const val TYPE_RED_PACKET = 1
        const val TYPE_GAME = 2
    }
}
