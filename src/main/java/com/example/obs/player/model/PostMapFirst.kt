package com.example.obs.player.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runInterruptible
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

suspend inline fun postMapFirst(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Map<String, Any> {
    // Throws right away if the coroutine is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    return BodyRequest().apply {
        setPath(path)
        method = Method.POST
        group = coroutineContext[CoroutineExceptionHandler]
        tag(tag)
        block?.invoke(this)
        // The global interceptor runs after the caller's block, so it sees and can override the
        // caller's settings.
        NetConfig.requestInterceptor?.interceptor(this)
    }.let { runInterruptible(Dispatchers.IO) { it.awaitResponse() } }
}

inline fun <reified T : Any> BodyRequest.awaitResponse(): T {
    okHttpRequest.setKType(typeOf<T>())
    // OkHttp's execute() blocks the calling thread until the response arrives, and does not
    // suspend: postMapFirst runs this on an IO thread, interrupted when its coroutine is cancelled.
    val response = buildRequest().let { okHttpClient.newCall(it).execute() }
    // Conversion failures other than NetException are wrapped together with the response
    return try {
        converter.onConvert<T>(typeTokenOf<T>(), response) as T
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
