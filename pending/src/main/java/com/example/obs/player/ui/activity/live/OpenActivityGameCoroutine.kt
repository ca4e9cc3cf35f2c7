package com.example.obs.player.ui.activity.live

import com.example.obs.player.vm.ActivityEntity
import com.nmmedit.protect.NativeUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend block that carries one activity entity and the player activity into a coroutine.
 */
internal class OpenActivityGameCoroutine(private val entity: ActivityEntity, private val activity: PlayerVideoSlideActivity) : suspend CoroutineScope.() -> Unit {

    companion object{
        init { NativeUtil.classes2Init0(37) }
    }

    /**
     * Builds the continuation for a new run of this block; the body is native.
     */
    external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /**
     * Runs the native body inside the given scope.
     */
    external override suspend fun invoke(scope: CoroutineScope)

}
