// Stand-in for the com.drake.net library (not served): the network layer's global settings.
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient
import okhttp3.Response
import java.lang.reflect.Type

object NetConfig {
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    var requestInterceptor: RequestInterceptor? = null
    var dialogFactory: NetDialogFactory? = null
    var errorHandler: NetErrorHandler? = null
    /**
     * This default converter returns the body text as any requested type without a check, so a
     * non-String result fails only where the caller uses it; the library's default converter
     * throws a ConvertException for such types.
     */
    var converter: NetConverter = object : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? = response.body?.string() as R?
    }
}
