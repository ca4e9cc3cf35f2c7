/*
 * Sends a blocking POST and converts the response body to a String. The request joins the calling
 * coroutine's Job, gets the caller's settings, then the global interceptor.
 */
package com.example.obs.player.ui.widget

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

/**
 * banner数据上报已显示列表
 */
suspend fun CoroutineScope.postRequest(url: String, tag: Any? = null, block: (BodyRequest.() -> Unit)?): String? {
    // Stops before building anything if the scope is already cancelled.
    ensureActive()
    val request = BodyRequest().apply {
        this.path = url
        this.method = Method.POST
        this.group = coroutineContext[Job]
        tag(tag)
    }
    // The caller's block runs before the global interceptor, so the interceptor sees those
    // settings.
    block?.invoke(request)
    val interceptor = NetConfig.requestInterceptor
    interceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<String>())
    // execute() blocks the thread until a response arrives, so the caller runs this on
    // Dispatchers.IO.
    val response = request.buildRequest().let { request.okHttpClient.newCall(it).execute() }
    return try {
        request.converter.onConvert<String>(typeTokenOf<String>(), response)
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
