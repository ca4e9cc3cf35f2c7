package com.example.obs.player.model

import com.example.obs.player.component.data.HoverButtonBean
import com.example.obs.player.vm.ActivityEntity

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
)
