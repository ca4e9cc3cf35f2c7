// Stand-in for the com.drake.net library (not served): what a scope does with a failed request.
package com.drake.net.interfaces

interface NetErrorHandler {
    fun onError(e: Throwable)
}
