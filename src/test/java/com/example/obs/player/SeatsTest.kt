/*
 * Tests the voice-chat seats and the gift ranking of a room added for this class: Duet night,
 * anchor 2001, marked as a voice-chat room and given two ranked givers. Each test signs in as
 * 1001, clears the seats, and enters the room from the home list once its seat row is visible. The
 * seat tests grant or deny the microphone before applying. They then check the seat label and the
 * backend's seat and mute records. The ranking test reads the rows of the ranking dialog.
 */
package com.example.obs.player

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import backend.LocalBackend
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.LoginData
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.dialog.game.LoadRankingDialog
import com.example.obs.player.ui.dialog.live.LianmaiInteractiveDialog
import com.example.obs.player.ui.dialog.live.LinkMcpDialog
import com.example.obs.player.utils.Region
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SeatsTest {
    companion object {
        lateinit var backend: LocalBackend

        @JvmStatic @BeforeClass fun start() {
            backend = startBackend {
                @Suppress("UNCHECKED_CAST")
                (rooms as MutableList<Map<String, Any>>).add(mapOf("anchorId" to "2001", "title" to "Duet night", "gameType" to 0))
                liveRooms["2001"] = LocalBackend.LiveRoom("Ivy", "Duet night", "rtmp://live.local/2001")
                lianmaiRooms.add("2001")
                // Ann at 50 and Bob at 30 are added out of order, so the ranking test shows they
                // are sorted with the highest first.
                rankings[2001L] = mutableMapOf("Bob" to 30.0, "Ann" to 50.0)
            }
        }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    @Before fun signIn() {
        val token = backend.openSession(LocalBackend.Account("1001", "ann", ""))
        UserConfig.token = token
        UserConfig.loginData = LoginData(token, "ann", "1001")
        AppConfig.countryCodeFromNetwork = "PH"
        AppConfig.currentRegion = Region.get("PH")
        // Cleared before each test because the backend lives for the whole class and would
        // otherwise keep an earlier seat.
        backend.lianmaiSeats.clear()
    }

    /** Enters "Duet night" from the home list, once its seats show. */
    private fun enter() = enterRoom(backend, "Duet night") { it.binding.llLianmai.visibility == View.VISIBLE }

    /**
     * The first seat's label, which shows either the taker's name or Free seat.
     */
    private fun PlayerVideoSlideActivity.seat() = binding.llLianmai.requireViewById<TextView>(R.id.lianmai_seat_1)

    @Test
    fun aSeatAppliedForWithTheMicrophoneAllowedIsTaken() {
        // Granted up front, so this test never has to answer a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val room = enter()
        room.binding.tvLianmaiApply.performClick()
        waitUntil { room.seat().text == "ann" }
        assertEquals(listOf("1001"), backend.lianmaiSeats["2001"])
        assertEquals("You joined the anchor's voice chat", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, room.binding.tvLianmaiApply.visibility)
        // Joining must leave exactly one LinkMcpDialog fragment added.
        assertEquals(1, room.supportFragmentManager.fragments.filterIsInstance<LinkMcpDialog>().size)

        // The user's own seat opens the seat's actions; turning the microphone off is kept.
        room.seat().performClick()
        var actions: LianmaiInteractiveDialog? = null
        waitUntil { room.supportFragmentManager.fragments.filterIsInstance<LianmaiInteractiveDialog>().firstOrNull()?.also { actions = it }?.isResumed == true }
        // Mute starts off; after the tap the player must be muted and the backend must list 1001
        // as muted.
        assertFalse(actions!!.muteStatus)
        actions!!.btnMute.performClick()
        waitUntil { room.liveManager.isPlayerMuted() }
        assertEquals(setOf("1001"), backend.lianmaiMuted)
    }

    @Test
    fun aSeatAppliedForWithTheMicrophoneRefusedIsNotTaken() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val room = enter()
        room.binding.tvLianmaiApply.performClick()
        // The permission request the app made is answered here by calling
        // onRequestPermissionsResult with a denial.
        val request = shadowOf(room).lastRequestedPermission
        room.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Allow the microphone to join the voice chat" }
        // The join path must never have been requested, and the seat stays free.
        assertFalse("/plr/zbliv/lianmai/join" in backend.served)
        assertEquals("Free seat", room.seat().text.toString())
    }

    @Test
    fun theRankingListsTheRoomsGiversHighestFirst() {
        val room = enter()
        room.binding.tvRanking.performClick()
        var rows: LinearLayout? = null
        waitUntil {
            // The dialog's rows are read only once its view exists, and the wait ends when both
            // rows are present.
            rows = room.supportFragmentManager.fragments.filterIsInstance<LoadRankingDialog>().firstOrNull()?.takeIf { it.view != null }?.llRows
            rows?.childCount == 2
        }
        assertEquals(listOf("1. Ann  50", "2. Bob  30"), (0..1).map { (rows!!.getChildAt(it) as TextView).text.toString() })
    }
}
