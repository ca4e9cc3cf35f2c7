// Stand-in for the com.drake tooltip library (not served): a short toast from any thread.
package com.drake.tooltip

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.drake.engine.base.app

fun toast(msg: CharSequence?) {
    if (msg.isNullOrEmpty()) return
    Handler(Looper.getMainLooper()).post { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
}
