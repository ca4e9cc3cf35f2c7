/*
 * Runs a POST request on the calling thread and returns the response converted to String. The
 * request is set up in a fixed order: path, method, exception-handler group and tag first, then
 * the optional block fills the body, then the global interceptor runs. Only after these steps is
 * the OkHttp call built and executed.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.NetConfig
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * 同步执行 POST 请求并将响应转换为 String。
 */
fun CoroutineScope.postStringRequest1(path: String, tag: Any?, block: ((com.drake.net.request.BodyRequest) -> Unit)?): String {
    // Throws if the scope is already cancelled, before any request is built.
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
        // execute() blocks the current thread until the response arrives.
        val response = okHttpClient.newCall(request.buildRequest()).execute()
        // A NetException from the converter is rethrown unchanged. Any other failure is wrapped in
        // a ConvertException that carries the response.
        try {
            @Suppress("UNCHECKED_CAST")
            converter.onConvert<Any>(StringTypeToken1().type, response) as String
        } catch (e: com.drake.net.exception.NetException) {
            throw e
        } catch (throwable: Throwable) {
            throw com.drake.net.exception.ConvertException(response, cause = throwable)
        }
    }
}
