package com.example.obs.player.ui.activity.live

import com.drake.net.Post
import com.drake.serialize.intent.openActivity
import com.example.obs.player.model.GameInfoData
import com.example.obs.player.model.checkLottery
import com.example.obs.player.ui.activity.game.GameMainActivity
import com.example.obs.player.vm.ActivityEntity
import com.nmmedit.protect.NativeUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.createCoroutine

/**
 * Suspend block that carries one activity entity and the player activity into a coroutine.
 */
internal class OpenActivityGameCoroutine(private val entity: ActivityEntity, private val activity: PlayerVideoSlideActivity) : suspend (CoroutineScope) -> Unit {

    companion object{
        init { NativeUtil.classes2Init0(37) }
    }

    /**
     * Builds the continuation for a new run of this block, in the scope [value], ending in
     * [completion].
     */
    @Suppress("UNCHECKED_CAST")
    fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val run: suspend CoroutineScope.() -> Unit = this
        return run.createCoroutine(value as CoroutineScope, completion as Continuation<Unit>)
    }

    /**
     * Asks which game the activity runs and opens it: an in-house lottery game once it takes bets,
     * a third-party one through the room's H5 game login.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val game = scope.Post<GameInfoData>("/plr/zbliv/activity/game") { json("activityId" to entity.id) }.await()
        if (game.platformId == 0L) {
            checkLottery(game.gameId, onSuccessful = {
                activity.openActivity<GameMainActivity>("gameId" to game.gameId, "gameName" to game.gameName)
            })
        } else {
            activity.openH5Game(game.gameName, game.platformId, game.gameId)
        }
    }

}
