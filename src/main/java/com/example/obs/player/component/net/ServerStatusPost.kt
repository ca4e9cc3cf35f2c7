/*
 * Builds a POST request, runs it synchronously on the calling thread and converts the response to
 * ServerStatusData. The caller's block runs before the global request interceptor, so the
 * interceptor sees the caller's changes. Conversion failures other than NetException are wrapped
 * in ConvertException together with the response.
 */
package com.example.obs.player.component.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.ServerStatusData
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

internal suspend fun CoroutineScope.postServerStatus(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?,
): ServerStatusData {
    // A cancelled scope throws here, so no request is built or sent.
    ensureActive()
    val bodyRequest = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineName])
        tag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<ServerStatusData>())
    }
    bodyRequest.buildRequest().let { request ->
        val response = bodyRequest.okHttpClient.newCall(request).execute()
        try {
            return bodyRequest.converter.onConvert<ServerStatusData>(typeTokenOf<ServerStatusData>(), response) as ServerStatusData
        } catch (e: NetException) {
            throw e
        } catch (throwable: Throwable) {
            throw ConvertException(response, cause = throwable)
        }
    }
}
