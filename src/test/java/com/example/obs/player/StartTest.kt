/*
 * Checks the splash screen's two outcomes against a LocalBackend. With the server up, the splash
 * finishes and starts MainActivity. With it down, the splash stops at the OPTIMIZING step and
 * shows the error layout with the maintenance message. Its copy button then puts a report on the
 * clipboard, which Security.decryptComId turns back into text starting with Time:.
 */
package com.example.obs.player

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import backend.LocalBackend
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.main.SplashActivity
import com.example.obs.player.ui.activity.main.SplashStep
import com.example.obs.player.utils.Security
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        lateinit var backend: LocalBackend

        @JvmStatic @BeforeClass fun start() { backend = startBackend() }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    @Test
    fun startReachesMainActivity() {
        // serverUp is set in each test because both tests share the one backend.
        backend.serverUp = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedStatusCheckShowsErrorReport() {
        backend.serverUp = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.requireViewById<View>(R.id.layout_error).visibility == View.VISIBLE }
        assertEquals(SplashStep.OPTIMIZING, splash.model.step)
        assertEquals("The server is under maintenance (SERVER_MAINTAIN)", splash.errorBean.respMsg)
        val report = splash.requireViewById<TextView>(R.id.tv_error_report).text.toString()
        // The report is passed as the failure message, so a failing run shows the whole report.
        assertTrue(report, report.contains("Response: The server is under maintenance"))
        splash.requireViewById<View>(R.id.btn_copy).performClick()
        val copied = splash.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The copied text is run through the app's decryptComId before its content is checked.
        val plain = Security.decryptComId(copied)
        assertTrue(plain, plain.startsWith("Time:") && plain.contains("under maintenance"))
    }
}
