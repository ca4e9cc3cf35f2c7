/*
 * Runs a POST request on the calling thread and returns the response converted to String, using
 * StringTypeToken2 as the target type. It follows the same order: configure path, method, group
 * and tag, apply the optional block, run the global interceptor, then execute.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.NetConfig
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

fun CoroutineScope.postStringRequest2(path: String, tag: Any?, block: ((com.drake.net.request.BodyRequest) -> Unit)?): String {
    // Cancellation is checked here, so a cancelled scope never reaches the network.
    ensureActive()
    val request = com.drake.net.request.BodyRequest().apply {
        this.path = path
        this.method = com.drake.net.request.Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
    }
    if (block != null) block.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<String>())
    return with(request) {
        val response = okHttpClient.newCall(request.buildRequest()).execute()
        // Any converter failure other than a NetException becomes a ConvertException.
        try {
            @Suppress("UNCHECKED_CAST")
            converter.onConvert<Any>(StringTypeToken2().type, response) as String
        } catch (e: com.drake.net.exception.NetException) {
            throw e
        } catch (throwable: Throwable) {
            throw com.drake.net.exception.ConvertException(response, cause = throwable)
        }
    }
}
