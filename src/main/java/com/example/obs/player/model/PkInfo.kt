package com.example.obs.player.model

/**
 * A room's PK: the anchor it plays against ([otherAnchorId], "" for none) and whether that
 * anchor's voice is heard ([voiceOpen]).
 */
data class PkInfo(
    var otherAnchorId: String = "",
    var otherNickname: String = "",
    var voiceOpen: Boolean = true,
)
