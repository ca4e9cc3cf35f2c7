/*
 * Sends a POST from inside a coroutine and turns the response into a T. The request gets its path,
 * method, the coroutine's exception handler as group, and the tag, then the caller's block, then
 * the global interceptor, and finally T's type. The call blocks the current thread until the
 * response arrives. The request's converter then parses it.
 */
package com.example.obs.player.ui.dialog.live

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend inline fun <reified T> CoroutineScope.postNotificationDetail(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): T {
    // If the coroutine is already cancelled, this throws before any request is built.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.run {
        setPath(path)
        setMethod(Method.POST)
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        // The caller's block runs before the global interceptor, so the interceptor sees and may
        // override the caller's settings.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<T>())
    }
    // execute() blocks the thread, and cancelling the coroutine after this point does not stop the
    // call.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        return converter.onConvert<T>(typeTokenOf<T>(), response) as T
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
