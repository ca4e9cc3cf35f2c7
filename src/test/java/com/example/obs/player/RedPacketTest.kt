/*
 * Checks red packets and H5 games reached from live room 101. Before each test the fixed account
 * m7 is signed in, the region is set to PH, and the backend's red packet, activity game and reward
 * game tables are cleared. Each test then seeds only what it needs and enters the room through
 * enter. enter waits until the room's activity row holds the expected number of entries.
 * Assertions cover both the room's views and backend values such as the account balance and the
 * platform balance entry 12.
 */
package com.example.obs.player

import android.content.Intent
import android.view.View
import backend.LocalBackend
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.LoginData
import com.example.obs.player.ui.activity.game.X5WebH5GameActivity
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.utils.Region
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Red packets and games opened from a live room. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest {
    companion object {
        lateinit var backend: LocalBackend
        /**
         * A single account object serves every test, so its balance carries over between tests;
         * the red packet test reads the balance before opening and checks only the change.
         */
        val account = LocalBackend.Account("m7", "ann", "")

        @JvmStatic @BeforeClass fun start() { backend = startBackend() }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    @Before fun signIn() {
        val token = backend.openSession(account)
        UserConfig.token = token
        UserConfig.loginData = LoginData(token, "ann", "m7")
        AppConfig.currentRegion = Region.get("PH")
        // Cleared before each test because the backend lives for the whole class and would
        // otherwise keep an earlier test's packets and games.
        backend.redPackets.clear()
        backend.activityGames.clear()
        backend.rewardGames.clear()
    }

    /** Enters room 101 and waits for its [entries] activities. */
    private fun enter(entries: Int): PlayerVideoSlideActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerVideoSlideActivity::class.java).putExtra("anchorId", "101")
        val room = Robolectric.buildActivity(PlayerVideoSlideActivity::class.java, intent).setup().get()
        // The room counts as ready only when the activity row holds exactly entries children, so
        // enter(0) returns as soon as the row is empty.
        waitUntil { room.binding.llActivities.childCount == entries }
        return room
    }

    @Test
    fun aRedPacketIsOpenedForItsAmountThenOneAllTakenIsOver() {
        // rp1 is expected to give 5 after its countdown of 1, while rp2 is seeded as already over;
        // with both seeded, the room shows 2 entries.
        backend.redPackets["101"] = mutableListOf(
            LocalBackend.RedPacket("rp1", "Lucky money", 10.0, 2, countdown = 1),
            LocalBackend.RedPacket("rp2", "Gone already", 5.0, 0),
        )
        val room = enter(2)
        val balance = account.balance
        room.binding.llActivities.getChildAt(0).performClick()
        // Its countdown ends, then it can be opened.
        waitUntil { room.binding.flRedPacket.visibility == View.VISIBLE }
        assertEquals("Lucky money", room.binding.tvRedPacketTitle.text.toString())
        room.binding.btnRedPacketOpen.performClick()
        waitUntil { room.binding.tvRedPacketAmount.visibility == View.VISIBLE }
        assertEquals("You got 5", room.binding.tvRedPacketAmount.text.toString())
        // The zero delta means the backend account must be credited exactly 5, no more and no
        // less.
        assertEquals(balance + 5, account.balance, 0.0)
        // The opened packet leaves the row, so child 0 tapped below is now rp2.
        assertEquals(1, room.binding.llActivities.childCount)
        waitUntil { room.binding.svgaRedPacket.isAnimating }
        room.binding.ivRedPacketClose.performClick()
        assertEquals(View.GONE, room.binding.flRedPacket.visibility)

        // rp2 still shows and opens, but it says it is all taken and the balance stays at the
        // earlier plus 5.
        room.binding.llActivities.getChildAt(0).performClick()
        waitUntil { room.binding.flRedPacket.visibility == View.VISIBLE }
        room.binding.btnRedPacketOpen.performClick()
        waitUntil { room.binding.tvRedPacketAmount.visibility == View.VISIBLE }
        assertEquals("The red packet is all taken", room.binding.tvRedPacketAmount.text.toString())
        assertEquals(balance + 5, account.balance, 0.0)
    }

    @Test
    fun anH5GameOpensFromTheRoomWithEnoughBalanceAndTheTipWithout() {
        // Activity game ag1 maps to kind s1, and the started game intent must carry s1 as its
        // kindId.
        backend.activityGames["101"] = mutableMapOf("ag1" to "s1")
        // 50 is enough to open the game; the 5 set later falls below the 10 that the tip asks for.
        backend.platformBalances[12L] = 50.0
        val room = enter(1)
        val entry = room.binding.llActivities.getChildAt(0)
        entry.performClick()
        waitUntil { shadowOf(room).peekNextStartedActivity() != null }
        val game = shadowOf(room).nextStartedActivity
        assertEquals(X5WebH5GameActivity::class.java.name, game.component!!.className)
        assertEquals("s1", game.getStringExtra("kindId"))

        backend.platformBalances[12L] = 5.0
        entry.performClick()
        var tip: TipDialog? = null
        // The dialog is captured while polling, because the latest dialog may be some other dialog
        // until the tip shows.
        waitUntil { (ShadowDialog.getLatestDialog() as? TipDialog)?.also { tip = it }?.isShowing == true }
        assertEquals("Your balance is not enough; top up at least 10", tip!!.content.toString())

        // An activity that has ended says so.
        backend.activityGames["101"]!!.clear()
        // The same entry view is tapped again, but the backend now holds no games for the room.
        entry.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "This activity has ended" }
    }

    @Test
    fun theHoverButtonOpensTheRoomsRewardGame() {
        // Room 101 gets reward game s1 and no activity entries, hence enter(0).
        backend.rewardGames["101"] = "s1"
        backend.platformBalances[12L] = 50.0
        val room = enter(0)
        waitUntil { room.binding.tvHoverGame.visibility == View.VISIBLE }
        // The hover button's label is the game's name, Slots.
        assertEquals("Slots", room.binding.tvHoverGame.text.toString())
        room.binding.tvHoverGame.performClick()
        waitUntil { shadowOf(room).peekNextStartedActivity() != null }
        assertEquals(X5WebH5GameActivity::class.java.name, shadowOf(room).nextStartedActivity.component!!.className)
    }
}
