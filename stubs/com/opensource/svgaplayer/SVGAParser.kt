// Stand-in for the SVGA animation player (a renderer; plain stand-in, not served): loads an SVGA
// file (a zip, or zlib data) off the main thread and hands the result back on it.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors

class SVGAParser(context: Context) {
    private val context = context.applicationContext

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) =
        decode(name, callback) { context.assets.open(name).use { it.readBytes() } }

    fun decodeFromInputStream(
        inputStream: InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean = false,
    ) = decode(cacheKey, callback) {
        try {
            inputStream.readBytes()
        } finally {
            if (closeInputStream) inputStream.close()
        }
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) =
        decode(url.toString(), callback) { url.openStream().use { it.readBytes() } }

    private fun decode(key: String, callback: ParseCompletion?, read: () -> ByteArray) {
        worker.execute {
            val entity = runCatching { read() }.getOrNull()?.takeIf(::isSvga)?.let { SVGAVideoEntity(it, key) }
            main.post { if (entity != null) callback?.onComplete(entity) else callback?.onError() }
        }
    }

    /** A zip (SVGA 1) or zlib data (SVGA 2); anything else is no SVGA file. */
    private fun isSvga(bytes: ByteArray): Boolean = bytes.size > 4 &&
        (bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte() || bytes[0] == 0x78.toByte())

    private companion object {
        val worker = Executors.newCachedThreadPool { Thread(it, "svga-parser").apply { isDaemon = true } }
        val main = Handler(Looper.getMainLooper())
    }
}
