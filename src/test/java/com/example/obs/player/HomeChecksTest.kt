/*
 * Checks what the home screen does on signed-in starts and returns against one LocalBackend.
 * signedInHome clears the backend's served-path log before building home, and returnHome clears it
 * before a pause and resume. A wait for a path in that log therefore only passes on a request made
 * by that visit. The tests cover socket-pushed banners and the overlay permission, the price
 * method's chips, and the migrate check. They also cover a refused session and the update offer.
 * Screens that can still receive refusals are destroyed at the end of their test, because the
 * backend and UserConfig are shared across tests.
 */
package com.example.obs.player

import android.app.Activity
import android.provider.Settings
import android.view.View
import backend.LocalBackend
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.activity.login.LoginOrRegisterActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.migrate.PlatformMigrateActivity
import com.example.obs.player.ui.dialog.UpdateDialog
import com.example.obs.player.ui.dialog.base.TipDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeChecksTest {
    companion object {
        lateinit var backend: LocalBackend

        /**
         * Only the token "s1" is a known session, so any other token is refused.
         */
        @JvmStatic @BeforeClass fun start() { backend = startBackend { sessions.add("s1") } }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    /**
     * Sets the token and the overlay permission before building the screen, because the start
     * reads both.
     */
    private fun signedInHome(overlayAllowed: Boolean): ActivityController<MainActivity> {
        UserConfig.token = "s1"
        ShadowSettings.setCanDrawOverlays(overlayAllowed)
        backend.served.clear()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * A pause and resume count as a return to home. The wait ends only on a migrate check made
     * after the served log was cleared.
     */
    private fun ActivityController<MainActivity>.returnHome() {
        backend.served.clear()
        pause().resume()
        waitUntil { "/plr/migrate-data/check" in backend.served }
    }

    @Test
    fun bannerPushedOnTheSocketIsShownReportedAndHidden() {
        val home = signedInHome(overlayAllowed = true).get()
        waitUntil { home.bannerControl != null && backend.socketOpen() }
        // Pushed only once bannerControl exists and the socket is open, so the banner has
        // somewhere to arrive.
        backend.pushBanner(mapOf("messageId" to "m1", "source" to 2, "showTime" to 3, "content" to "A reward is waiting"))
        val binding = home.bannerControl!!.binding
        // The banner is reported as source and messageId joined by a colon, "2:m1".
        waitUntil { "2:m1" in backend.reportedBanners && binding.clRoot.visibility == View.VISIBLE }
        assertEquals("A reward is waiting", binding.tvContext.text.toString())
        // Advancing the main looper by the banner's showTime of 3 s lets the banner hide and its
        // window close.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { binding.clRoot.visibility == View.GONE && home.bannerControl!!.easyWindow?.isShowing == false }
    }

    @Test
    fun refusedOverlayPermissionStillStartsTheBanners() {
        val home = signedInHome(overlayAllowed = false).get()
        var tips: TipDialog? = null
        waitUntil { (ShadowDialog.getLatestDialog() as? TipDialog)?.also { tips = it }?.isShowing == true }
        // While the permission tip is up, no banners run yet.
        assertNull(home.bannerControl)
        tips!!.binding.positive.performClick()
        // The tip's positive button asks for ACTION_MANAGE_OVERLAY_PERMISSION for a result.
        // Answering RESULT_CANCELED still starts bannerControl.
        val settings = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null)
        waitUntil { home.bannerControl != null }
    }

    @Test
    fun changedPriceMethodReloadsTheChips() {
        backend.priceMethodCode = "GOLD"
        val controller = signedInHome(overlayAllowed = true)
        val home = controller.get()
        waitUntil { home.pokerList.priceMethod == "GOLD" }
        // GOLD chips run from 1 to 1000, each ten times the last.
        assertEquals(listOf("1", "10", "100", "1000"), home.pokerList.chips.map { it.amount.toPlainString() })
        backend.priceMethodCode = "VND"
        // The changed price method is picked up on the return to home, which also swaps the
        // currency symbol and the chip amounts.
        controller.returnHome()
        waitUntil { home.pokerList.priceMethod == "VND" }
        assertEquals("₫", UserConfig.priceMethod.currencySymbol)
        assertEquals(listOf("10000", "50000", "100000"), home.pokerList.chips.map { it.amount.toPlainString() })
        // Signed out, amounts are in gold again.
        UserConfig.token = ""
        controller.pause().resume()
        waitUntil { home.pokerList.priceMethod == "GOLD" }
        // Ended as Android ends a closed screen: a refusal of its signed-out requests can't reach the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun migrateCheckOpensThePlatformListOnlyWhenOneIsLeft() {
        // Starts with no unmigrated platform, so the first check answers empty.
        backend.unmigrated.clear()
        val controller = signedInHome(overlayAllowed = true)
        // The first visit's check is answered with nothing to migrate.
        waitUntil { "/plr/migrate-data/check" in backend.served }
        // A platform is added only after the first check, so only the return's check can open the
        // migrate screen.
        backend.unmigrated.add(mapOf("platformId" to "p7", "platformName" to "Old Casino"))
        controller.returnHome()
        var next: android.content.Intent? = null
        waitUntil { shadowOf(controller.get()).nextStartedActivity?.also { next = it } != null }
        // The empty answer before opened nothing: this is the only screen started.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertEquals(PlatformMigrateActivity::class.java.name, next!!.component!!.className)
        val screen = Robolectric.buildActivity(PlatformMigrateActivity::class.java, next).setup().get()
        // The migrate screen shows the platform name from the check's answer.
        assertEquals("Old Casino", screen.requireViewById<android.widget.TextView>(R.id.tv_subtitle).text.toString())
    }

    @Test
    fun endedSessionSignsOutAndAsksToSignInAgain() {
        // This token was never registered, so the backend refuses the session.
        UserConfig.token = "ended"
        // Overlays allowed, the only tip is the session's, however late its refusal comes.
        ShadowSettings.setCanDrawOverlays(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        var tip: TipDialog? = null
        waitUntil { (ShadowDialog.getLatestDialog() as? TipDialog)?.also { tip = it }?.isShowing == true }
        assertEquals("Your session has ended, please sign in again", tip!!.content.toString())
        // The session tip has no negative button, so its only way out leads to sign-in.
        assertEquals(View.GONE, tip!!.binding.negative.visibility)
        // The token is cleared once the refusal arrives, before any click.
        assertEquals("", UserConfig.token)
        tip!!.binding.positive.performClick()
        assertEquals(LoginOrRegisterActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The refusals still in flight end with the screen, not in the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun newerVersionIsOffered() {
        // The newer offer applies to this test only. The finally block puts back version 1, so
        // later tests see no update offer even if an assertion fails.
        backend.latestVersion = mapOf("versionCode" to 2, "content" to "Faster rooms", "downloadUrl" to "https://example.org/app.apk")
        try {
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            var dialog: UpdateDialog? = null
            waitUntil { home.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().firstOrNull()?.also { dialog = it }?.view != null }
            assertEquals("Faster rooms", dialog!!.requireView().requireViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        } finally {
            backend.latestVersion = mapOf("versionCode" to 1, "content" to "", "downloadUrl" to "")
        }
    }
}
