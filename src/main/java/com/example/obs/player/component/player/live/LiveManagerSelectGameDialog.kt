/*
 * Opens a game dialog for the room: cockfighting and interactive games go through showGameDialog,
 * and all others through playerGameSelectDialog filled with the goods list.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.showToast
import com.example.obs.player.utils.GoodsListProvider

internal suspend  fun LiveManager.showSelectGameDialog(intoRoom: IntoRoomRefactor) {
    if (intoRoom.isCockFighting || intoRoom.isInteractiveGame()) {
        // Without room info, nothing is shown.
        roomInfoNew ?: return
        // An offline anchor blocks the dialog only when isMarbleDash() is false, and a toast says
        // why.
        if (isAnchorOffline && !intoRoom.isMarbleDash()) {
            languageString("live.room.anchor.offline").showToast()
            return
        }
        showGameDialog(intoRoom.gameId)
    } else {
        playerGameSelectDialog.setGameData(
            intoRoom.gameId,
            GoodsListProvider.getGoodsList()
        )
        playerGameSelectDialog.show()
    }
}
