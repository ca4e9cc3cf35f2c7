package com.example.obs.player.ui.activity.live

import com.nmmedit.protect.NativeUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine that opens an H5 game by name, platform id and game id.
 */
internal class OpenH5GameCoroutine(
    private val activity: PlayerVideoSlideActivity,
    private val gameName: String,
    private val platformId: Long,
    private val gameId: String,
) : suspend CoroutineScope.() -> Unit {

    companion object{
        init { NativeUtil.classes2Init0(101) }
    }

    /**
     * Creates the continuation for each new run.
     */
    external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /**
     * Runs the native body inside the caller's scope.
     */
    external override suspend fun invoke(scope: CoroutineScope)

}
