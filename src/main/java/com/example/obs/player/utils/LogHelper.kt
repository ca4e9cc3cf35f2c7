/*
 * Three levels of message, each passed straight to Log; only i sets its own tag, "LogHelper".
 */
package com.example.obs.player.utils

import android.util.Log

/**
 * The app's log, written to android.util.Log.
 */
object LogHelper {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun i(msg: String) {
        Log.i("LogHelper", msg)
    }
}
