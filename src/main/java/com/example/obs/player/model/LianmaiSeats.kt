package com.example.obs.player.model

import com.selralor.paho.mqtt.model.LianmaiUser

/** [anchorId]'s room's co-mic seats: whether the room has them open, and who sits on them. */
data class LianmaiSeats(
    var anchorId: String = "",
    var open: Boolean = false,
    var users: List<LianmaiUser> = emptyList(),
)
