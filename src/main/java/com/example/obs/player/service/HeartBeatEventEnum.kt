package com.example.obs.player.service

/**
 * The user actions reported to the server, by index.
 */
enum class HeartBeatEventEnum(val index: Int) {
    /**
     * Each index is sent to the server as "event"; changing one changes what it counts.
     */
    ENTER_LIVE_ROOM(1),
    CLICK_CUSTOMER_SERVICE(2),
    OPEN_LIVE_ROOM_GAME(3),
}
