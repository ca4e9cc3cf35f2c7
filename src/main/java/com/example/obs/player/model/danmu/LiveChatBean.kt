package com.example.obs.player.model.danmu

/**
 * A row of the room's chat: who wrote it ([uid]: the anchor's id, a member's id, or a system tip
 * "1001" say something, "1002" promotion, "1003" follow the anchor) and what.
 */
data class LiveChatBean(
    var uid: String = "",
    var nickname: String = "",
    var content: String = "",
)
