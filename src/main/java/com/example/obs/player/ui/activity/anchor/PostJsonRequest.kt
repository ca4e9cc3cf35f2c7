/*
 * Sends a POST request from a suspend function and converts the response to a JsonObject. Setup
 * runs in a fixed order: path, method, group and tag, then the caller's block, then the global
 * interceptor, so the interceptor sees the caller's changes. Errors other than NetException are
 * wrapped in ConvertException, which carries the response.
 */
package com.example.obs.player.ui.activity.anchor

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.reflect.typeTokenOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.JsonObject

import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

/**
 * 以 POST 方式请求 [path]，并使用 [com.drake.net.reflect.typeTokenOf] 拿到的 Type 把响应转换为 JsonObject。
 */
suspend fun postJsonRequest(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): JsonObject {
    val context = coroutineContext
    // Throws at once if the calling coroutine is already cancelled, before any request is built.
    context.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(context[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<JsonObject>())
    // execute() blocks the calling thread; this function does not switch dispatcher itself.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        return converter.onConvert<JsonObject>(typeTokenOf<JsonObject>(), response) as JsonObject
    } catch (e: NetException) {
        // Rethrown unchanged so it is not wrapped a second time by the catch below.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
