/*
 * Tests the in-room game features of the live player against a LocalBackend whose session
 * signed-in exists from the start and whose game period lasts 8 seconds. Each test resets the
 * wallet to 100, clears the orders, and enters Evening show through enterRoom. issue derives the
 * current period number from wall time. That lets followThenPrompt wait for a period with time to
 * spare, place a bet of 10 followed from the chat, and then wait for the next period's double-bet
 * prompt. The two prompt tests then either confirm the double bet or run out of balance.
 */
package com.example.obs.player

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.drake.channel.sendEvent
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.DialogMultipleBetBinding
import com.example.obs.player.model.LoginData
import com.example.obs.player.model.event.ScrollEvent
import com.example.obs.player.service.HeartBeatEventEnum
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.dialog.game.MultipleBetDialog
import com.example.obs.player.ui.fragment.game.LiveGameOrderDialogFragment
import com.example.obs.player.utils.Region
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RoomGamesTest {
    companion object {
        lateinit var backend: LocalBackend

        /**
         * The token goes straight into sessions, so signIn can use it without calling openSession;
         * periodMs sets how long each game period lasts.
         */
        @JvmStatic @BeforeClass fun start() { backend = startBackend { sessions.add("signed-in"); periodMs = 8_000L } }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    @Before fun signIn() {
        UserConfig.token = "signed-in"
        UserConfig.loginData = LoginData("signed-in", "ann", "signed-in")
        AppConfig.countryCodeFromNetwork = "PH"
        AppConfig.currentRegion = Region.get("PH")
        // Reset for each test because the double-bet assertions count from a wallet of 100 and an
        // empty order list.
        backend.walletBalance = 100.0
        backend.orders.clear()
    }

    /**
     * The current period as whole periods since the epoch: with periodMs 8,000 and a clock of
     * 1,000,000,123 ms this gives 125000.
     */
    private val issue get() = (System.currentTimeMillis() / backend.periodMs).toString()

    /** Enters "Evening show" (its game "Lucky 5") from the home list, once it plays. */
    private fun enter() = enterRoom(backend)

    @Test
    fun theGameButtonOpensTheRoomsGameAndInARoomWithoutOneThePicker() {
        val room = enter()
        // The game button is tapped only after the room's game has an issue.
        waitUntil { room.liveManager.liveGameBean?.issue != null }
        room.binding.ivGame.performClick()
        waitUntil { room.liveManager.currentGameDialog?.isShowing == true }
        assertEquals("g5", room.liveManager.currentGameDialog!!.gameId)
        // The backend must have recorded the open-room-game heartbeat event.
        waitUntil { HeartBeatEventEnum.OPEN_LIVE_ROOM_GAME.index in backend.events }

        // Moves to the next room, stream 102, whose game can't be played here, so the same button
        // opens the picker with 2 games and a toast instead.
        sendEvent(ScrollEvent(1))
        waitUntil { room.binding.playerView.playUrl == "rtmp://live.local/102" }
        room.binding.ivGame.performClick()
        val picker = room.liveManager.playerGameSelectDialog
        waitUntil { picker.isShowing && picker.requireViewById<RecyclerView>(R.id.rv_games).childCount == 2 }
        assertEquals("This room's game can't be played here: pick another", ShadowToast.getTextOfLatestToast())
    }

    /** Taps the chat's followed bet; the bet sheet it opens, once it shows the balance. */
    private fun tapFollowedBet(room: PlayerVideoSlideActivity): LiveGameOrderDialogFragment {
        var row: View? = null
        waitUntil {
            // Finds the chat row that carries an order by its adapter position; the row may not be
            // laid out yet, so the wait repeats until its view holder exists.
            val position = room.liveManager.danMuAdapter!!.data.indexOfFirst { it.order != null }
            room.binding.danmuRecycler.findViewHolderForAdapterPosition(position)?.itemView?.also { row = it } != null
        }
        row!!.performClick()
        var sheet: LiveGameOrderDialogFragment? = null
        waitUntil {
            // Takes the last sheet, since an earlier closed one may still be listed; an empty
            // balance means the sheet's data hasn't loaded yet.
            sheet = room.supportFragmentManager.fragments.filterIsInstance<LiveGameOrderDialogFragment>().lastOrNull()
            sheet?.view != null && sheet!!.binding.balance.text.isNotEmpty()
        }
        return sheet!!
    }

    /**
     * The first chip's label, such as 10 X 1, or null while that row isn't bound.
     */
    private fun LiveGameOrderDialogFragment.firstChip() =
        binding.rv.findViewHolderForAdapterPosition(0)?.itemView?.requireViewById<TextView>(R.id.tv_chip)?.text?.toString()

    @Test
    fun aFollowedBetKeepsItsAmountAfterTheSheetChangesIt() {
        val room = enter()
        backend.pushFollowBet("101", "m2", "Bob", "g5", "10")
        val sheet = tapFollowedBet(room)
        waitUntil { sheet.firstChip() == "10 X 1" }
        // Tapping the chip opens an input dialog; the 30 typed there changes the amount in this
        // sheet only.
        sheet.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.tv_chip).performClick()
        val input = ShadowDialog.getLatestDialog()
        input.requireViewById<EditText>(R.id.edt_chip).setText("30")
        input.requireViewById<View>(R.id.btn_yes).performClick()
        waitUntil { sheet.firstChip() == "30 X 1" }
        sheet.binding.imgBack.performClick()
        // Waits until the sheet is removed, so the next tap has to open a new sheet.
        waitUntil { !sheet.isAdded }
        // The chat's bet opens again as it was shared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val again = tapFollowedBet(room)
        waitUntil { again.firstChip() != null }
        // The new sheet must show the shared 10, not the 30 entered in the closed sheet.
        assertEquals("10 X 1", again.firstChip())
    }

    /** A bet of 10 followed from the chat early in a period; the double-bet prompt of the next period. */
    private fun followThenPrompt(room: PlayerVideoSlideActivity): MultipleBetDialog {
        // Waits up to 20 s until the room is on the current period and more than 5 s of it remain.
        // For example, 2,500 ms into an 8,000 ms period leaves 5,500 ms, so the bet still lands in
        // this period.
        waitUntil(20_000) { room.liveManager.liveGameBean?.issue == issue && backend.periodMs - System.currentTimeMillis() % backend.periodMs > 5_000 }
        val betIssue = issue
        backend.pushFollowBet("101", "m2", "Bob", "g5", "10")
        val sheet = tapFollowedBet(room)
        // The sheet must have picked up the same period before the order is placed.
        waitUntil { sheet.mPeriods == betIssue }
        sheet.binding.placeAnOrder.performClick()
        waitUntil { backend.orders.size == 1 }
        var dialog: MultipleBetDialog? = null
        // The prompt may exist before its view does, so it is kept only once its view exists and
        // binding() can read it.
        waitUntil(20_000) { (room.liveManager.multipleBetDialog?.takeIf { it.view != null })?.also { dialog = it } != null }
        // The prompt belongs to the period right after the bet: a bet on 125000 gets a prompt on
        // 125001.
        assertEquals(betIssue.toLong() + 1, room.liveManager.liveGameBean!!.issue!!.toLong())
        return dialog!!
    }

    /**
     * Reads the data-binding object of the dialog's view; it needs the view to exist, which
     * followThenPrompt ensures.
     */
    private fun MultipleBetDialog.binding() = DataBindingUtil.getBinding<DialogMultipleBetBinding>(view!!)!!

    @Test
    fun theDoubleBetPromptOfTheNextPeriodPlacesTheBetTwice() {
        val room = enter()
        val dialog = followThenPrompt(room)
        // The expected total is 2000 passed through the same priceMethod call the app uses, so the
        // format isn't written out here.
        assertEquals(UserConfig.priceMethod.getBankerMoney("2000", true), dialog.binding().tvTotalBet.text.toString())
        dialog.binding().btnStart.performClick()
        waitUntil { !dialog.isAdded }
        // 100 minus 10 for the followed bet minus 20 for the doubled one leaves 70. The orders
        // hold sums of 10 and then 20, and the second is on the current period.
        assertEquals(70.0, backend.walletBalance, 0.0)
        assertEquals(listOf(10.0, 20.0), backend.orders.map { it["sum"] })
        assertEquals(room.liveManager.liveGameBean!!.issue, backend.orders.last()["issue"])
    }

    @Test
    fun aDoubleBetBeyondTheBalanceLeadsToTopUp() {
        val dialog = followThenPrompt(enter())
        // The balance is cut below the doubled 20 only after the prompt is showing.
        backend.walletBalance = 5.0
        dialog.binding().btnStart.performClick()
        waitUntil { dialog.binding().btnStart.text.toString() == "Top up" }
        // The button stays enabled under the Top up label, while no order is added and the balance
        // is left as it was.
        assertEquals(true, dialog.binding().btnStart.isEnabled)
        assertEquals(5.0, backend.walletBalance, 0.0)
        assertEquals(1, backend.orders.size)
    }
}
