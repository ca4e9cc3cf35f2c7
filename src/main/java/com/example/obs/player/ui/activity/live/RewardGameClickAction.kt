package com.example.obs.player.ui.activity.live

import com.drake.engine.base.topActivity
import com.drake.serialize.intent.openActivity
import com.example.obs.player.component.data.HoverButtonBean
import com.example.obs.player.model.checkLottery
import com.example.obs.player.model.jumpThirdPartyGame
import com.example.obs.player.ui.activity.game.GameMainActivity
import com.example.obs.player.model.GameInfoData
import com.nmmedit.protect.NativeUtil

/**
 * 打开打赏游戏—拿到游戏信息后的回调
 */
internal class RewardGameClickAction(
        private val hoverButton: HoverButtonBean,
        private val response: GameInfoData
) : () -> Unit {
    companion object {
        init {
            NativeUtil.classes2Init0(0)
        }
    }

    /**
     * Matches Function0 with no arguments and a Unit result. All work is handed to openGame
     * through this single forward call.
     */
    override fun invoke() {
        openGame()
    }

    /**
     * Opens the hover button's game as the server told it: an in-house lottery game once it takes
     * bets, else the third-party platform's game.
     */
    fun openGame() {
        val gameId = response.gameId.ifEmpty { hoverButton.gameId }
        if (response.platformId == 0L) {
            checkLottery(gameId, onSuccessful = {
                topActivity?.openActivity<GameMainActivity>("gameId" to gameId, "gameName" to response.gameName)
            })
        } else {
            jumpThirdPartyGame(gameId, response.platformId, response.gameName)
        }
    }
}
