/*
 * Sends a POST request through the Net library from a coroutine and converts the response to the
 * reified type T. The request is built and passed through the global interceptor on the caller's
 * context. It is then executed and converted on an IO thread.
 */
package com.example.obs.player.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlin.reflect.typeOf

suspend inline fun <reified T : Any> CoroutineScope.postRequest(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): T {
    // Fails fast on cancellation before any request is built.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.path = path
    request.method = Method.POST
    // Groups the request under the coroutine's name, if one is set.
    request.group = coroutineContext[CoroutineName]
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<T>())
    val okRequest = request.buildRequest()
    // The call and the reading of its answer run on an IO thread, interrupted on cancellation.
    return runInterruptible(Dispatchers.IO) {
        val okResponse = request.okHttpClient.newCall(okRequest).execute()
        try {
            // Exceptions already of Net's type pass through unchanged; any other conversion
            // failure is wrapped in a ConvertException that carries the response.
            request.converter.onConvert<T>(typeTokenOf<T>(), okResponse) as T
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(okResponse, null, e)
        }
    }
}
