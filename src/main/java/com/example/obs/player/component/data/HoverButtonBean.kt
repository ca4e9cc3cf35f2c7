package com.example.obs.player.component.data

/** The button hovering over a live room that opens its reward game ([gameId]), under [title]. */
data class HoverButtonBean(
    var gameId: String = "",
    var title: String = "",
)
