/*
 * Runs a blocking POST to the given path within the calling coroutine and converts the response
 * into an AnchorInfoDetailsModel. The request is set up in this order: path, method, the scope's
 * exception handler as its group, the tag, the caller's block, and then the global request
 * interceptor. Because the interceptor runs last, it sees the caller's changes.
 */
package com.example.obs.player.ui.activity.anchor

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.AnchorInfoDetailsModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/****************************
 * 主播信息返回值
 ****************************/
internal suspend fun CoroutineScope.postAnchorInfoDetails(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): AnchorInfoDetailsModel {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.path = path
    request.method = Method.POST
    request.group = coroutineContext[CoroutineExceptionHandler]
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<AnchorInfoDetailsModel>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    return try {
        converter.onConvert<Any>(typeTokenOf<AnchorInfoDetailsModel>(), response) as AnchorInfoDetailsModel
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // A NetException from the converter passes through unchanged. Any other error is wrapped
        // in a ConvertException that carries the response.
        throw ConvertException(response, cause = e)
    }
}
