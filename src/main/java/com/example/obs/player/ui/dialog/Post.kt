/*
 * Builds a POST request on the calling coroutine, runs it and returns the response body as a
 * String.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.NetConfig
import com.drake.net.execute
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

private suspend fun post(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): String =
    BodyRequest().apply {
        // If the coroutine is already cancelled, this throws before anything is built or sent.
        coroutineContext.ensureActive()
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
        // The global interceptor runs after the caller's block, so it sees the request's final
        // settings.
        NetConfig.requestInterceptor?.interceptor(this)
        // This asks the converter for a String result.
        okHttpRequest.setKType(typeOf<String>())
    }.execute()
