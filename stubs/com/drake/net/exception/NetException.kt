// Stand-in for the com.drake.net library (not served): the exceptions a request throws.
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

open class NetException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)

class ConvertException(response: Response, message: String? = null, cause: Throwable? = null) :
    NetException(response, message, cause)

/** A response that the server marked as failed; [tag] is the error code the app matches on. */
class ResponseException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null,
) : NetException(response, message, cause)
