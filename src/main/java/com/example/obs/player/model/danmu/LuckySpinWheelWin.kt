package com.example.obs.player.model.danmu

/** A win on the lucky spin wheel, told in every room: its [message]. */
data class LuckySpinWheelWin(
    var message: String = "",
)
