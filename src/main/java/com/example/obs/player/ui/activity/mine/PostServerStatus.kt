/*
 * Builds a POST request, lets the caller's block and then the global request interceptor adjust
 * it, runs it and converts the response into ServerStatusData. The coroutine's name becomes the
 * request group.
 */
package com.example.obs.player.ui.activity.mine

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.ServerStatusData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

suspend fun CoroutineScope.postServerStatus(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)?
): ServerStatusData {
    // Stops with a cancellation exception before any request is built if the scope is already
    // cancelled.
    coroutineContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        group = coroutineContext[CoroutineName]
        this.tag(tag)
        block?.invoke(this)
        // Runs after block, so the interceptor sees the caller's settings and can override them.
        NetConfig.requestInterceptor?.interceptor(this)
    }
    request.okHttpRequest.setKType(typeOf<ServerStatusData>())
    // execute() blocks the calling thread until the response arrives.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        return converter.onConvert<ServerStatusData>(typeTokenOf<ServerStatusData>(), response) as ServerStatusData
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
