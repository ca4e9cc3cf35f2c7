package com.selralor.paho.mqtt.model

/** A user on one of a room's co-mic (voice) seats: who, and whether their microphone is muted. */
data class LianmaiUser(
    var memberId: String = "",
    var nickname: String = "",
    var muted: Boolean = false,
)
