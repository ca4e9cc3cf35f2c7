/*
 * Sends one POST request and returns its answer converted to LoginGameData; here the caller runs
 * it through async on an IO dispatcher. invoke sets the path, method, group and tag, then runs the
 * caller's block, then the global interceptor, and executes on the current thread.
 */
package com.example.obs.player.ui.activity.live

import com.drake.net.NetConfig
import com.drake.net.execute
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.LoginGameData
import com.nmmedit.protect.NativeUtil
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.createCoroutine
import kotlin.reflect.typeOf

class OpenH5GamePostCoroutine(private val path: String, private val tag: Any?, private val block: BodyRequest.() -> Unit) : (suspend (CoroutineScope) -> LoginGameData) {

    companion object{
        init { NativeUtil.classes2Init0(39) }
    }

    /**
     * Creates the continuation for a new run, in the scope [value], ending in [completion].
     */
    @Suppress("UNCHECKED_CAST")
    fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val run: suspend CoroutineScope.() -> LoginGameData = this
        return run.createCoroutine(value as CoroutineScope, completion as Continuation<LoginGameData>)
    }

    /** Runs the request on the caller's thread (an IO one) and converts its answer. */
    override suspend fun invoke(scope: CoroutineScope): LoginGameData {
        // Quits before building anything if the scope is already cancelled.
        scope.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineName])
        request.tag(tag)
        // Runs after the defaults, so the block can fill the body or override them.
        request.block()
        // The interceptor goes last and sees the finished request.
        NetConfig.requestInterceptor?.interceptor(request)
        // Tells the converter which Kotlin type to parse the body into.
        request.okHttpRequest.setKType(typeOf<LoginGameData>())
        return request.execute(LoginGameData::class.java)
    }

}
