package com.example.obs.player.ui.activity.live

import com.drake.serialize.intent.openActivity
import com.example.obs.player.model.showRechargeDialog
import com.example.obs.player.ui.activity.game.X5WebH5GameActivity
import com.example.obs.player.ui.dialog.base.tipDialog
import com.nmmedit.protect.NativeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation
import kotlin.coroutines.createCoroutine

/**
 * Coroutine that opens an H5 game by name, platform id and game id.
 */
internal class OpenH5GameCoroutine(
    private val activity: PlayerVideoSlideActivity,
    private val gameName: String,
    private val platformId: Long,
    private val gameId: String,
) : suspend (CoroutineScope) -> Unit {

    companion object{
        init { NativeUtil.classes2Init0(101) }
    }

    /**
     * Creates the continuation for each new run, in the scope [value], ending in [completion].
     */
    @Suppress("UNCHECKED_CAST")
    fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val run: suspend CoroutineScope.() -> Unit = this
        return run.createCoroutine(value as CoroutineScope, completion as Continuation<Unit>)
    }

    /**
     * Logs in to the game: a platform the user never topped up asks for a top-up, a balance below
     * the game's minimum gets the tip, and otherwise the game opens.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val data = scope.async(
            Dispatchers.IO + SupervisorJob(),
            block = OpenH5GamePostCoroutine("/plr/yxcen/game/login-game", null, OpenH5GameRequestBlock(platformId, gameId)),
        ).await()
        when {
            data.isRecharge -> showRechargeDialog(url = data.loginUrl, gameName = gameName, platformId = platformId, kindId = gameId)
            data.isInsufficientBalance -> activity.tipDialog(OpenH5GameDialogHandler(data, activity, gameName, platformId, gameId))
            else -> activity.openActivity<X5WebH5GameActivity>(
                "url" to data.loginUrl,
                "platformId" to platformId,
                "kindId" to gameId,
            )
        }
    }

}
