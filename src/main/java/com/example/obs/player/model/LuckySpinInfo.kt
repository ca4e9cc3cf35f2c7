package com.example.obs.player.model

/** A room's lucky spin wheel: whether it turns there, and its prizes. */
data class LuckySpinInfo(
    var open: Boolean = false,
    var prizes: List<String> = emptyList(),
)
