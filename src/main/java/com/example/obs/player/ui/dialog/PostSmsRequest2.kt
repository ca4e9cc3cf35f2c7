/*
 * Sends a POST to the given path on the calling thread and returns the response body converted to
 * a String.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * Executes a blocking POST request and converts the response body to a String.
 */
suspend inline fun CoroutineScope.postSmsRequest2(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): String {
	// Checks for cancellation before any work, so a cancelled coroutine throws here and sends
	// nothing.
	coroutineContext.ensureActive()
	val request = BodyRequest()
	request.setPath(path)
	request.method = Method.POST
	request.setGroup(coroutineContext[CoroutineExceptionHandler])
	request.tag(tag)
	block?.invoke(request)
	// When a global interceptor is set, it is applied last and can override what block configured.
	NetConfig.requestInterceptor?.interceptor(request)
	// Records String as the expected result type on the request.
	request.okHttpRequest.setKType(typeOf<String>())
	val okHttpRequest = request.buildRequest()
	// This is a blocking call, and errors raised while sending escape without being wrapped.
	val response = request.okHttpClient.newCall(okHttpRequest).execute()
	try {
		val responseBody: String =
			request.converter.onConvert<String>(object : TypeToken<String>() {}.type, response) as String
		return responseBody
	} catch (e: NetException) {
		throw e
	} catch (t: Throwable) {
		throw ConvertException(response, cause = t)
	}
}
