/*
 * Builds the click action for the room's game entry. It first refreshes liveGameBean from
 * GameCounterProvider, then opens the slot machine directly for single-player games. Otherwise it
 * loads the goods list in a network scope. If the room's gameId is in that list, the game dialog
 * opens. If not, the game-select dialog is filled and shown with a not-supported toast.
 */
package com.example.obs.player.component.player.live

import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.example.obs.player.service.HeartBeatEventEnum
import com.example.obs.player.service.HeartBeatThread
import com.example.obs.player.utils.GoodsListProvider
import com.example.obs.player.vm.GameCounterProvider

fun LiveManager.subscribeIntoRoomGameClick(): () -> Unit = {
    GameCounterProvider.liveGame?.let {
        this.liveGameBean = it
    }
    liveGameBean?.let {
        if (it.isSinglePlayerGame) {
            HeartBeatThread.reportEvent(HeartBeatEventEnum.OPEN_LIVE_ROOM_GAME.index)
            onSlotmachineClicked()
            return@let
        }
        liveGameBean ?: return@let
        scopeNet {
            val gameList = GoodsListProvider.getGoodsList()
            // roomInfoNew must be non-null here, or the assertion throws inside the scope.
            val match = gameList.any { cfg -> cfg.gameId ==  roomInfoNew!!.gameId}
            if (match) {
                HeartBeatThread.reportEvent(HeartBeatEventEnum.OPEN_LIVE_ROOM_GAME.index)
                showGameDialog(roomInfoNew!!.gameId)
                // A time of zero or less still opens the dialog but also shows the closed-game
                // toast.
                if (liveGameBean!!.time <= 0) {
                    toast(languageString("game.closed.hint"))
                }
            } else {
                roomInfoNew?.let { roomInfo ->
                    activity.scopeNetLife {
                        playerGameSelectDialog.setGameData(roomInfo.gameId, GoodsListProvider.getGoodsList())
                        playerGameSelectDialog.show()
                        showToast(languageString("game.not.supported"))
                    }
                }
            }
        }
    }
}
