/*
 * Posts to the given path on the current thread and converts the reply into one RegionFlagsModel,
 * with the caller's block applied before the shared interceptor.
 */
package com.example.obs.player.ui.activity.main

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.RegionFlagsModel
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

suspend fun postRegionFlags(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): RegionFlagsModel {
    // A cancelled coroutine stops here with an exception before any request is built.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    // Ordered after block so the interceptor works on the caller's final settings.
    NetConfig.requestInterceptor?.interceptor(request)
    // Records the target type on the request before it is built and executed.
    request.okHttpRequest.setKType(typeOf<RegionFlagsModel>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    return try {
        // NetException is rethrown as is; every other error, such as a cast failure, becomes a
        // ConvertException that carries the response.
        converter.onConvert<Any>(typeTokenOf<RegionFlagsModel>(), response) as RegionFlagsModel
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
