package com.example.obs.player.ui.activity.live

import com.drake.net.request.BodyRequest
import com.example.obs.player.model.LoginGameData
import com.nmmedit.protect.NativeUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Posts to the given path with an optional tag, applies the block to the request, and yields the
 * login game data.
 */
class OpenH5GamePostCoroutine(private val path: String, private val tag: Any?, private val block: BodyRequest.() -> Unit) : (suspend CoroutineScope.() -> LoginGameData) {

    companion object{
        init { NativeUtil.classes2Init0(39) }
    }

    /**
     * Creates the continuation for a new run; the body is native.
     */
    external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override suspend fun invoke(scope: CoroutineScope): LoginGameData

}
