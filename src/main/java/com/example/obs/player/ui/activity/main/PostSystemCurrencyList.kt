/*
 * Makes a blocking POST to the given path and turns the response into an ArrayList of
 * SystemCurrencyBean, with the caller's block and then the global interceptor shaping the request
 * first.
 */
package com.example.obs.player.ui.activity.main

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.SystemCurrencyBean
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

suspend fun postSystemCurrencyList(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): ArrayList<SystemCurrencyBean> {
    // Fails fast with a cancellation exception if the coroutine is no longer active.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    // Placed after block so the caller's settings are visible to the interceptor.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<ArrayList<SystemCurrencyBean>>())
    // The OkHttp call runs synchronously and holds the current thread.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    return try {
        // The result must be an ArrayList, not just any List, or the cast fails; that failure,
        // like any non-network error, is rethrown as ConvertException with the response.
        converter.onConvert<Any>(typeTokenOf<ArrayList<SystemCurrencyBean>>(), response) as ArrayList<SystemCurrencyBean>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
