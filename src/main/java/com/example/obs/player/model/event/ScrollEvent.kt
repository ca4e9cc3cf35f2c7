package com.example.obs.player.model.event

/** A slide in the live room: [direction] 1 to the next room, -1 to the one before. */
data class ScrollEvent(val direction: Int)
