/*
 * Covers the live room's quality tip and its countdown, and the win animation with its banner,
 * against one LocalBackend. The @Before signIn sets the token, the login data and the PH region,
 * and it gives room 101 a VIP-only quality. A room entered with enterRoom therefore opens on the
 * tipped quality. The win test pushes wins through the backend and drives the dialog's
 * AnimationWebView by hand, so the order of its steps matches the order in which the page's events
 * arrive.
 */
package com.example.obs.player

import android.os.Looper
import android.view.View
import backend.LocalBackend
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.LoginData
import com.example.obs.player.ui.widget.AnimationWebView
import com.example.obs.player.utils.Region
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveRoomQualityTest {
    companion object {
        lateinit var backend: LocalBackend

        @JvmStatic @BeforeClass fun start() { backend = startBackend { sessions.add("signed-in") } }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    @Before fun signIn() {
        UserConfig.token = "signed-in"
        UserConfig.loginData = LoginData("signed-in", "ann", "signed-in")
        AppConfig.countryCodeFromNetwork = "PH"
        AppConfig.currentRegion = Region.get("PH")
        // Room 101's VipQuality(4000, 3) is shown in the tip as Blu-ray 4M for VIP3 and above.
        backend.vipQualities["101"] = LocalBackend.VipQuality(4000, 3)
    }

    /** Enters "Evening show" from the home list, once it plays. */
    private fun enter() = enterRoom(backend)

    @Test
    fun aVipQualityIsTippedAndTheUserGoesOnLower() {
        val room = enter()
        val tip = room.binding.clUpgradeVip
        waitUntil { tip.visibility == View.VISIBLE }
        assertEquals("You are watching in Blu-ray 4M, kept for VIP3 and above", room.binding.tvQualityTips.text.toString())
        room.binding.tvContinueWatching.performClick()
        // Going on drops the player to the sd stream and hides the tip.
        waitUntil { room.binding.playerView.playUrl == "rtmp://live.local/101/sd" && tip.visibility == View.GONE }
    }

    @Test
    fun theQualityCountdownEndsInTheLowerQuality() {
        val room = enter()
        waitUntil { room.binding.clUpgradeVip.visibility == View.VISIBLE }
        // Advancing the main looper one second past qualityCountDownSeconds runs the countdown
        // out, with the same result as going on by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(room.qualityCountDownSeconds + 1))
        waitUntil { room.binding.playerView.playUrl == "rtmp://live.local/101/sd" && room.binding.clUpgradeVip.visibility == View.GONE }
    }

    @Test
    fun anOwnWinPlaysTheBannerWhoseEndLetsTheQueueGoOn() {
        backend.walletBalance = 150.0
        val room = enter()
        // The two wins, 10000 and 25000, are shown as 100 and 250, so win amounts are divided by
        // 100. They queue, and the second waits for the first to finish.
        backend.pushWin("signed-in", "10000")
        backend.pushWin("signed-in", "25000")
        val dialog = room.liveManager.liveWinAnimationDialog!!
        waitUntil { dialog.dialog?.isShowing == true && dialog.binding != null }
        // The dialog's one page, kept while the dialog comes and goes.
        val page = (dialog.binding!!.root as android.view.ViewGroup).getChildAt(0) as AnimationWebView
        waitUntil { shadowOf(page).lastEvaluatedJavascript?.contains("100") == true }
        // Telling the page its pop animation ended brings up the win banner.
        page.popAnimCompleted()
        val banner = room.binding.enterMyWin
        waitUntil { banner.visibility == View.VISIBLE }
        assertEquals("You won 100", banner.tvWin.text.toString())
        banner.btnRewardOne.performClick()
        // Rewarding once sends the 100 won to the anchor of room 101, taking the wallet from 150
        // down to 50.
        waitUntil { backend.anchorTips["101"] == 100.0 }
        assertEquals(50.0, backend.walletBalance, 0.0)
        // The banner's time ends: it slides out and the next win shows.
        waitUntil { shadowOf(page).lastEvaluatedJavascript.contains("250") && dialog.dialog?.isShowing == true && banner.visibility == View.GONE }
    }
}
