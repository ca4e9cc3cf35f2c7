// Stand-in for the com.drake.logcat library (not served): writes to android.util.Log.
package com.drake.logcat

import android.util.Log

fun Any?.loge(tag: String = "LogCat") {
    if (this is Throwable) Log.e(tag, message, this) else Log.e(tag, toString())
}
