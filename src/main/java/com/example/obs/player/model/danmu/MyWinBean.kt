package com.example.obs.player.model.danmu

/** A win of the signed-in user, pushed in the room: the [money] won (in gold). */
data class MyWinBean(
    var money: String = "",
)
