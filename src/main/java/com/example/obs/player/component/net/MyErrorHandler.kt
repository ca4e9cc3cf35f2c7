package com.example.obs.player.component.net

import com.drake.channel.sendEvent
import com.example.obs.player.component.data.LoginStatus
import com.drake.net.exception.NetException
import com.drake.net.exception.ResponseException
import com.drake.net.interfaces.NetErrorHandler
import com.drake.engine.base.topActivity
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.toast
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.activity.login.LoginOrRegisterActivity
import com.example.obs.player.ui.activity.main.LoginAgainTip
import com.example.obs.player.ui.dialog.base.dismiss
import com.example.obs.player.ui.dialog.base.tipDialog
import com.example.obs.player.utils.languageString
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the app does with a failed request: it is recorded (the latest ones go into the error
 * report) and its message shown.
 */
object MyErrorHandler : NetErrorHandler {
    /**
     * At most 10 records are kept; the oldest is dropped first.
     */
    private const val MAX_RECORDS = 10
    private val records = ArrayDeque<String>()

    fun recordException(e: Throwable) {
        // A new formatter each call, since SimpleDateFormat is not thread-safe. Locale.US keeps
        // the digits ASCII.
        val time = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())
        // Both writing and reading records hold the same lock.
        synchronized(records) {
            records.addLast("$time ${e.javaClass.simpleName}: ${getMessage(e)}")
            while (records.size > MAX_RECORDS) records.removeFirst()
        }
    }

    fun recordedText(): String = synchronized(records) { records.joinToString("\n") }

    /**
     * ResponseException must stay ahead of the NetException branch, which would otherwise take it.
     */
    fun getMessage(e: Throwable): String? = when (e) {
        is ResponseException -> (e.cause as? ResponseThrowable)?.localizedValue ?: e.message
        is UnknownHostException, is ConnectException -> languageString("toast.network.error")
        is SocketTimeoutException -> languageString("toast.network.timeout")
        is NetException -> e.message ?: languageString("toast.network.error")
        else -> e.message
    }

    /** A signed-in request refused because the session has ended (HTTP 401). */
    fun isSessionExpired(e: Throwable) = (e.cause as? ResponseThrowable)?.httpCode == 401

    /**
     * An ended session signs the user out and asks them to sign in again (confirming opens the
     * sign-in screen), once: the requests refused after it find no session; else the message shows.
     */
    override fun onError(e: Throwable) {
        recordException(e)
        if (isSessionExpired(e)) {
            if (!UserConfig.isLogin()) return
            UserConfig.token = ""
            sendEvent(LoginStatus.StatusLogout)
            // With no activity on top, the user is still signed out but sees no dialog.
            topActivity?.let { activity ->
                activity.runOnUiThread {
                    activity.tipDialog { dialog ->
                        LoginAgainTip(this, dialog)
                        positive.setOnClickListener {
                            dismiss()
                            activity.openActivity<LoginOrRegisterActivity>()
                        }
                    }
                }
            }
        } else {
            toast(getMessage(e))
        }
    }
}
