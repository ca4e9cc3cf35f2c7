// Stand-in for the com.drake.net library (not served): starting requests from a coroutine.
package com.drake.net

import android.util.Log
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.exception.ResponseException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.io.File
import java.lang.reflect.Type
import kotlin.reflect.typeOf

object Net {
    fun debug(vararg message: Any?) {
        message.forEach { if (it is Throwable) Log.w("Net", it) else Log.d("Net", it.toString()) }
    }
}

inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): Deferred<M> = send(BodyRequest(), Method.POST, path, tag, block)

inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null,
): Deferred<M> = send(UrlRequest(), Method.GET, path, tag, block)

inline fun <reified M> CoroutineScope.Delete(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): Deferred<M> = send(BodyRequest(), Method.DELETE, path, tag, block)

@PublishedApi
internal inline fun <reified M, R : BaseRequest> CoroutineScope.send(
    request: R,
    method: Method,
    path: String,
    tag: Any?,
    noinline block: (R.() -> Unit)?,
): Deferred<M> = async(Dispatchers.IO + SupervisorJob()) {
    ensureActive()
    request.apply {
        setPath(path)
        this.method = method
        setGroup(coroutineContext[CoroutineName])
        tag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }
    request.okHttpRequest.setKType(typeOf<M>())
    request.execute(typeTokenOf<M>())
}

/** Runs the request on this thread and converts its answer to [M]. */
inline fun <reified M> BaseRequest.execute(): M = execute(typeTokenOf<M>())

/** Runs the request; a File result is a download into downloadDir under downloadFileName. */
@Suppress("UNCHECKED_CAST")
fun <M> BaseRequest.execute(type: Type): M {
    val response = okHttpClient.newCall(buildRequest()).execute()
    if (type == File::class.java) {
        response.use {
            if (!it.isSuccessful) throw ResponseException(it, "download failed: ${it.code}")
            // Without downloadDir this stub saves into the JVM temp directory, and without
            // downloadFileName it names the file after the URL's last path segment, whereas the
            // library defaults to the app's files directory and first reads a name from the
            // Content-Disposition header.
            val dir = File(downloadDir ?: System.getProperty("java.io.tmpdir")!!)
            dir.mkdirs()
            val name = downloadFileName ?: it.request.url.pathSegments.last()
            val file = File(dir, name)
            val temp = if (downloadTempFile) File(dir, "$name.net-download") else file
            temp.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
            if (temp != file && !temp.renameTo(file)) throw NetException(it, "rename failed: $file")
            return file as M
        }
    }
    try {
        return converter.onConvert<M>(type, response) as M
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
