/*
 * Sends a blocking POST to the given path and converts the response into a list of LanguageData,
 * letting the caller adjust the request through block before the global request interceptor runs.
 */
package com.example.obs.player.ui.activity.main

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.LanguageData
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

suspend fun postLanguageList(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): List<LanguageData> {
    // Throws at once if the coroutine is already cancelled, so no call is started.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    // Runs after block, so the interceptor sees every change the caller made.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<List<LanguageData>>())
    // execute() blocks the current thread until the response arrives.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    return try {
        // Network errors from the converter pass through unchanged; any other failure, including a
        // failed cast, is wrapped in ConvertException with the response.
        converter.onConvert<Any>(typeTokenOf<List<LanguageData>>(), response) as List<LanguageData>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
