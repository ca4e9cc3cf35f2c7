/*
 * Opens the app. It registers the OpenInstall wake-up handler, then fetches the server config and
 * the migrate config in order, and on success starts MainActivity and finishes. Any exception from
 * those steps is recorded and replaced by an error panel. The panel's report is filled from the
 * current time, the stored IP passed through Security.decryptComId, the network type, the proxy
 * setting and the error handler's recorded text. The copy button puts that report on the
 * clipboard.
 */
package com.example.obs.player.ui.activity.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.utils.scopeNetLife
import com.fm.openinstall.OpenInstall
import com.example.obs.player.R
import com.example.obs.player.component.net.HttpUtils
import com.example.obs.player.component.net.MyErrorHandler
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.model.ErrorReportBean
import com.example.obs.player.utils.Security
import com.example.obs.player.utils.languageString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The launcher: checks the server's status, then opens [MainActivity]; when the check fails it
 * shows the error report, which the user can copy.
 */
class SplashActivity : AppCompatActivity() {
    val model: SplashViewModel by viewModels()
    /**
     * Filled by showErrorReport; the copy button reads it whenever it is tapped.
     */
    val errorBean = ErrorReportBean()
    private val wakeUpAdapter = SplashWakeUpAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Also done in onNewIntent, so a wake-up that reaches an already running splash is handled
        // too.
        OpenInstall.getWakeUp(intent, wakeUpAdapter)
        requireViewById<Button>(R.id.btn_copy).setOnClickListener {
            val clipboard = getSystemService(ClipboardManager::class.java)!!
            clipboard.setPrimaryClip(ClipData.newPlainText("report", errorBean.getCopyReportText()))
        }
        scopeNetLife {
            // The steps run in order: an exception here skips the migrate config and the start of
            // MainActivity, and the catch below takes over.
            HttpUtils.getConfig(ServerStatusErrorListener(this@SplashActivity))
            HttpUtils.getMigrateConfig(MyErrorHandler::recordException)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            // Finished so that going back from MainActivity does not return to the splash.
            finish()
        }.catch {
            MyErrorHandler.recordException(it)
            showErrorReport()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        OpenInstall.getWakeUp(intent, wakeUpAdapter)
    }

    private fun showErrorReport() {
        // A fixed US-locale pattern, so the digits do not follow the device's language.
        errorBean.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        errorBean.ip = Security.decryptComId(AppConfig.ipAddress)
        // NONE when there is no active network.
        errorBean.type = getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.typeName ?: "NONE"
        // host:port from the JVM proxy properties, or NONE when no proxy host is set.
        errorBean.proxy = System.getProperty("http.proxyHost")?.let { "$it:${System.getProperty("http.proxyPort")}" } ?: "NONE"
        errorBean.errorMsg = MyErrorHandler.recordedText()
        requireViewById<TextView>(R.id.tv_status).text =
            languageString(if (model.step == SplashStep.OPTIMIZING) "splash.optimizing" else "splash.checking")
        requireViewById<View>(R.id.layout_error).visibility = View.VISIBLE
        requireViewById<TextView>(R.id.tv_error_report).text = errorBean.getErrorCodeMsg()
    }
}
