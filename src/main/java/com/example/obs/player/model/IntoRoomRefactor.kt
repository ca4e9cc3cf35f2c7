package com.example.obs.player.model

import com.example.obs.player.component.data.HoverButtonBean
import com.example.obs.player.vm.ActivityEntity
import com.example.obs.player.constant.GameConstant

/**
 * A live room as its entry answers: the anchor, the show, where it plays (playType 2 plays
 * [liveAddress] as it is) and whether the user follows the anchor. [previewTime] is the seconds a
 * paid room may be watched before paying (0: free or paid for). [toyConnected]: the anchor's toy
 * takes plays sent from the room. [activities] are the room's red packets and games; [hoverButton],
 * when there is one, opens the room's reward game.
 */
data class IntoRoomRefactor(
    var anchorId: String = "",
    var liveId: String = "",
    var title: String = "",
    var nickname: String = "",
    var headImg: String = "",
    var liveAddress: String = "",
    var playType: Int = 0,
    var gameType: Int = 0,
    var gameId: String = "",
    var focusOn: Boolean = false,
    var fansNum: Long = 0,
    var previewTime: Int = 0,
    var price: String = "",
    var toyConnected: Boolean = false,
    var activities: List<ActivityEntity> = emptyList(),
    var hoverButton: HoverButtonBean? = null,
    /** The picture of the room's game ([gameId], empty when the room has none). */
    var gameIconUrl: String = "",
) {
    /** The room plays the cock-fighting game. */
    val isCockFighting: Boolean get() = GameConstant.isCockFighting(gameId)

    /** The room's show is an interactive game (gameType 5: no video, the game's page is the show). */
    fun isInteractiveGame(): Boolean = gameType == 5

    /** The interactive game marble dash, which runs without its anchor. */
    fun isMarbleDash(): Boolean = isInteractiveGame() && gameId == GameConstant.MARBLE_DASH_GAME_ID
}
