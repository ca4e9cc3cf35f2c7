package com.example.obs.player.model.danmu

import com.example.obs.player.component.data.dto.PlayerGameOrderDto

/**
 * A row of the room's chat: who wrote it ([uid]: the anchor's id, a member's id, or a system tip
 * "1001" say something, "1002" promotion, "1003" follow the anchor) and what.
 */
data class LiveChatBean(
    var uid: String = "",
    var nickname: String = "",
    var content: String = "",
    /** A member's bet shared to follow: a tap hands it to the game's panel. */
    var order: PlayerGameOrderDto? = null,
)
