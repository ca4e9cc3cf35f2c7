package com.example.obs.player.interfaces

/**
 * What jumpToLiveRoom needs of an entry on the home screen: its type (3 a game, 4 a link, 7 a game
 * that may be a third party's, else a live room) and where it leads.
 */
interface LiveRoomJumpInterface {
    fun gameTypeFun(): Int
    fun gameIdFun(): String
    fun gameNameFun(): String
    fun jumpUrlFun(): String
    fun jumpTypeFun(): Int
    /**
     * Read only for type 7: 0 goes through the lottery check, and any other value opens a
     * third-party game.
     */
    fun platformIdFun(): Long
}
