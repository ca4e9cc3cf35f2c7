package com.example.obs.player.model

import com.example.obs.player.interfaces.LiveRoomJumpInterface

/**
 * An entry of the home screen's list: a live room, or a game or link shown among them.
 */
data class LiveRoomModel(
    var anchorId: String = "",
    var title: String = "",
    var gameType: Int = 0,
    var gameId: String = "",
    var gameName: String = "",
    var jumpUrl: String = "",
    var jumpType: Int = 0,
    var platformId: Long = 0L,
    /** The anchor's name (search and region lists). */
    var nickname: String = "",
) : LiveRoomJumpInterface {
    /**
     * The jump interface reads these fields through functions, so a room, a game and a link entry
     * are all routed the same way.
     */
    override fun gameTypeFun() = gameType
    override fun gameIdFun() = gameId
    override fun gameNameFun() = gameName
    override fun jumpUrlFun() = jumpUrl
    override fun jumpTypeFun() = jumpType
    override fun platformIdFun() = platformId
}
