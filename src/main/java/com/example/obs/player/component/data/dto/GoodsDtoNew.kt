package com.example.obs.player.component.data.dto

/** The games (goods) a live room offers. */
class GoodsDtoNew {
    /** One game: its id, its name and whether it is played live now. */
    data class GoodsEntity(
        var gameId: String = "",
        var gameName: String = "",
        var isLive: Boolean = false,
    )
}
