/*
 * Drives the game screens end to end against one LocalBackend per class, under Robolectric. It
 * covers the home list's path into a game and the period countdown, orders followed from the game
 * panel and placed against the wallet, and the double-bet dialog with its top-up path. It also
 * covers the rule for when that dialog is offered and the game picker. Tests sign in through the
 * shared UserConfig token, so a test that clears the token affects only itself, because the
 * @Before signIn sets the token again. Issue numbers are computed from the clock in the same way
 * as the backend's period.
 */
package com.example.obs.player

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.example.obs.player.component.data.dto.GoodsDtoNew
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.game.MultipleBetItem
import com.example.obs.player.ui.activity.game.GameMainActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.mine.SettingPasswordActivity
import com.example.obs.player.ui.activity.mine.recharge.RechargeChannelActivity
import com.example.obs.player.ui.dialog.game.GameParentDialog
import com.example.obs.player.ui.dialog.game.MultipleBetDialog
import com.example.obs.player.ui.dialog.game.PlayerGameSelectDialog
import com.example.obs.player.ui.fragment.game.LiveGameOrderDialogFragment
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.vm.GameCounterProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class GamesTest {
    companion object {
        lateinit var backend: LocalBackend

        /**
         * One backend serves the whole class: it registers the session token the tests sign in
         * with and uses an hour-long period of 3_600_000 ms, so the issue changes at most once an
         * hour.
         */
        @JvmStatic @BeforeClass fun start() { backend = startBackend { sessions.add("signed-in"); periodMs = 3_600_000L } }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    @Before fun signIn() {
        UserConfig.token = "signed-in"
        // A period that would close within the test is waited out.
        val left = backend.periodMs - System.currentTimeMillis() % backend.periodMs
        // With 20 s left in the period, left is 20_000 and the test sleeps 20.1 s, so it starts
        // just past the boundary with a fresh issue that cannot roll over mid-test.
        if (left < 30_000) Thread.sleep(left + 100)
    }

    /**
     * Whole periods since the epoch: the 1_000_000th hour gives "1000000". The screen's period
     * label and the sheet's mPeriods are both expected to equal this value.
     */
    private val issue get() = (System.currentTimeMillis() / backend.periodMs).toString()

    /** The game screen that the home list's "Lucky 5" opens. */
    private fun openGame(): GameMainActivity {
        // Robolectric does not launch a started activity itself, so the home screen is built,
        // filled with one row per backend room, and its "Lucky 5" row clicked, and the requested
        // intent is then built by hand.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.requireViewById<LinearLayout>(R.id.list_rooms)
        waitUntil { list.childCount == backend.rooms.size }
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "Lucky 5" }.performClick()
        var next: android.content.Intent? = null
        // nextStartedActivity is removed from Robolectric's queue when it is read, so also keeps
        // the intent at the moment it first appears.
        waitUntil { shadowOf(home).nextStartedActivity?.also { next = it } != null }
        return Robolectric.buildActivity(GameMainActivity::class.java, next).setup().get()
    }

    /**
     * Parses the part after "in " as colon-separated fields, most significant first: "Closes in
     * 12:05" gives 12*60+5 = 725, and "1:02:03" gives 3723.
     */
    private fun seconds(text: CharSequence) = text.toString().substringAfter("in ").split(":").fold(0) { s, part -> s * 60 + part.toInt() }

    @Test
    fun gameScreenCountsDownItsPeriodFromTheServersClosingTime() {
        val game = openGame()
        val periods = game.requireViewById<TextView>(R.id.tv_periods)
        val closeTime = game.requireViewById<TextView>(R.id.tv_close_time)
        // Both views are filled after the screen starts, so the test waits for the label to name
        // the current issue and for the countdown text to begin before reading either.
        waitUntil { periods.text.toString() == "Period $issue" && closeTime.text.startsWith("Closes in ") }
        // Exactly one colour span is allowed, it is white, and it starts after "Period ", so only
        // the issue number is coloured.
        val span = (periods.text as Spanned).getSpans(0, periods.length(), ForegroundColorSpan::class.java).single()
        assertEquals(Color.WHITE, span.foregroundColor)
        assertEquals("Period ".length, (periods.text as Spanned).getSpanStart(span))
        val first = seconds(closeTime.text)
        val left = (backend.periodMs - System.currentTimeMillis() % backend.periodMs) / 1000
        // The shown countdown may run 2 s under or 10 s over the time actually left: with 600 s
        // left, any reading from 598 to 610 passes.
        assertTrue("$first vs $left", first in left - 2..left + 10)
        // A later, smaller reading shows the countdown is ticking rather than fixed.
        waitUntil { seconds(closeTime.text) < first }
        // Opening the game also sets the shared counter to this game's id.
        assertEquals("g5", GameCounterProvider.gameCounter.value?.goodId)
    }

    /** A followed order of [prices] handed to the game panel; the sheet it opens. */
    private var panel: GameParentDialog? = null

    /**
     * Builds a followed order with one "Ball i big" line per price and hands it to a new
     * GameParentDialog, which is kept in panel so a test can check it hides. It then returns the
     * newest LiveGameOrderDialogFragment once that sheet shows the current issue and a balance, so
     * clicks land on a loaded sheet.
     */
    private fun follow(game: GameMainActivity, vararg prices: String): LiveGameOrderDialogFragment {
        val dto = PlayerGameOrderDto(PlayerGameOrderDto.OrderArr("g5", prices.mapIndexed { i, p ->
            PlayerGameOrderDto.ByteType("Ball $i big", p)
        }.toMutableList()))
        panel = GameParentDialog(game, "g5", "Lucky 5").apply { setFollowOrderAndShow(dto) }
        var sheet: LiveGameOrderDialogFragment? = null
        waitUntil {
            // lastOrNull picks the most recently added sheet, so a second follow in one test
            // returns its own sheet.
            sheet = game.supportFragmentManager.fragments.filterIsInstance<LiveGameOrderDialogFragment>().lastOrNull()
            sheet?.mPeriods == issue && sheet!!.binding.balance.text.isNotEmpty()
        }
        return sheet!!
    }

    @Test
    fun followedOrderIsPlacedAgainstTheBalanceAndRefusedWhenItIsShort() {
        backend.walletBalance = 100.0
        val game = openGame()
        val sheet = follow(game, "10", "20")
        // Prices 10 and 20 total 30, which is shown as formatMoney of 3000 because formatMoney
        // reads its input in hundredths.
        assertEquals("2 bets, total ${BigDecimal(3000).formatMoney()}", sheet.binding.betInfo.text.toString())
        sheet.binding.placeAnOrder.performClick()
        // The sheet closes, and the panel hides once its game's order is placed.
        waitUntil { !sheet.isAdded && !panel!!.window!!.decorView.isShown }
        // 100 less the 30 placed leaves 70, and the backend holds one order whose sum is the
        // combined 30.
        assertEquals(70.0, backend.walletBalance, 0.0)
        assertEquals(listOf(30.0), backend.orders.map { it["sum"] })

        // With only 5 in the wallet, the same 30 is refused: a toast appears, the sheet stays
        // added, and the balance is unchanged.
        backend.walletBalance = 5.0
        val refused = follow(game, "10", "20")
        refused.binding.placeAnOrder.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your balance is not enough" }
        assertTrue(refused.isAdded)
        assertEquals(5.0, backend.walletBalance, 0.0)
    }

    @Test
    fun chipChangedOnOneLineChangesTheTotal() {
        val sheet = follow(openGame(), "10", "20")
        val line = sheet.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView
        line.requireViewById<TextView>(R.id.tv_chip).performClick()
        val input = ShadowDialog.getLatestDialog()
        input.requireViewById<EditText>(R.id.edt_chip).setText("50")
        input.requireViewById<TextView>(R.id.btn_yes).performClick()
        assertEquals("2 bets, total ${BigDecimal(7000).formatMoney()}", sheet.binding.betInfo.text.toString())
        waitUntil { sheet.binding.rv.findViewHolderForAdapterPosition(0)?.itemView?.requireViewById<TextView>(R.id.tv_chip)?.text == "50 X 1" }
    }

    @Test
    fun doubleBetDialogShowsItsTotalAndLeadsAShortBalanceToTopUp() {
        // A fresh account with a balance of 100 gets its own session, so the fund password set
        // later can be read back from account.txPin.
        val account = LocalBackend.Account("1001", "ann", "").apply { balance = 100.0 }
        UserConfig.token = backend.openSession(account)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each item's last field is its amount times its count (1000×2 = 2000 and 500×2 = 1000),
        // and the dialog's expected total of 3000 is their sum.
        fun open(): MultipleBetDialog = MultipleBetDialog.getInstance("101", "l1", "g5", "7", "", arrayListOf(
            MultipleBetItem("1000", 2, "2000"), MultipleBetItem("500", 2, "1000"),
        )).also { it.show(host.supportFragmentManager, "MultipleBetDialog") }
        val dialog = open()
        // The binding is fetched again on every use, because dialog.view stays null until the
        // fragment's view exists.
        val binding = { dialog.view!!.let { androidx.databinding.DataBindingUtil.getBinding<com.example.obs.player.databinding.DialogMultipleBetBinding>(it)!! } }
        waitUntil { dialog.view != null && binding().tvBalance.text == UserConfig.priceMethod.getMoney("100", true) }
        assertEquals(UserConfig.priceMethod.getBankerMoney("3000", true), binding().tvTotalBet.text.toString())
        assertEquals(2, binding().rv.adapter!!.itemCount)

        // Without a fund password, topping up starts by setting one (typed twice, the same), then the
        // top-up opens; with one, the top-up opens at once.
        dialog.insufficientBalance()
        assertEquals("Top up", binding().btnStart.text.toString())
        // An empty txPin makes the user count as having no fund password, so the top-up button
        // leads to the password screen first.
        UserConfig.userData = UserConfig.userData.copy(txPin = "")
        binding().btnStart.performClick()
        var next: android.content.Intent? = null
        waitUntil { shadowOf(host).nextStartedActivity?.also { next = it } != null }
        val setting = Robolectric.buildActivity(SettingPasswordActivity::class.java, next).setup().get()
        setting.requireViewById<EditText>(R.id.edt_password).setText("fund123")
        setting.requireViewById<EditText>(R.id.edt_password_again).setText("fund124")
        setting.requireViewById<View>(R.id.tv_save).performClick()
        // Two different entries are refused with an error, and the screen stays open until they
        // match.
        assertEquals("The two passwords are not the same", setting.requireViewById<TextView>(R.id.tv_error).text.toString())
        setting.requireViewById<EditText>(R.id.edt_password_again).setText("fund123")
        setting.requireViewById<View>(R.id.tv_save).performClick()
        waitUntil { setting.isFinishing }
        assertEquals("fund123", account.txPin)
        // Robolectric does not pass results between activities, so the password screen's result is
        // handed to the host by hand, and only then does the top-up start.
        shadowOf(host).receiveResult(next, shadowOf(setting).resultCode, shadowOf(setting).resultIntent)
        waitUntil { shadowOf(host).nextStartedActivity?.also { next = it } != null }
        assertEquals(RechargeChannelActivity::class.java.name, next!!.component!!.className)
        waitUntil { !dialog.isAdded }

        // A second dialog, with the password now set, goes straight to the top-up screen and then
        // dismisses itself.
        val again = open()
        waitUntil { again.view != null }
        again.insufficientBalance()
        again.requireView().requireViewById<View>(R.id.btn_start).performClick()
        waitUntil { shadowOf(host).nextStartedActivity?.also { next = it } != null }
        assertEquals(RechargeChannelActivity::class.java.name, next!!.component!!.className)
        waitUntil { !again.isAdded }
    }

    @Test
    fun doubleBetIsOfferedEarlyInTheNextPeriodOfTheRunningGameOnly() {
        GameCounterProvider.nextIssue = GameCounterProvider.NextIssue("2026-01-01 10:00:00", "2026-01-01 10:01:00")
        // Puts the shared counter on game g5 at issue 8 with the given time left, then asks
        // whether the double-bet dialog may show for the game and issue passed in.
        fun offered(game: String, issue: String, left: Long): Boolean {
            GameCounterProvider.gameCounter.value = com.example.obs.player.component.data.LiveGameBean("g5", "8", left)
            return MultipleBetDialog.isShowMultipleBetDialog(game, issue)
        }
        // Issue 7 with 45_000 ms left is offered. 20_000 ms left, another game id, or issue 8
        // itself each turn the offer down.
        assertTrue(offered("g5", "7", 45_000))
        assertEquals(listOf(false, false, false), listOf(offered("g5", "7", 20_000), offered("g6", "7", 45_000), offered("g5", "8", 45_000)))
        // An empty token counts as signed out, and nothing is offered then.
        UserConfig.token = ""
        assertEquals(false, offered("g5", "7", 45_000))
    }

    @Test
    fun gamePickerListsLiveGamesFirstAndHandsATappedGameOn() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picker = PlayerGameSelectDialog(host)
        var tapped: Pair<GoodsDtoNew.GoodsEntity, Int>? = null
        picker.onClickListener = object : PlayerGameSelectDialog.OnClickListener {
            override fun onItemOnClick(entity: GoodsDtoNew.GoodsEntity, position: Int) { tapped = entity to position }
        }
        // g5 is the current game and g7 is live. The live game is listed first, so "Dice" is row 0
        // and "Lucky 5" row 1, and the listener gets the entity with its position in the shown
        // list.
        picker.setGameData("g5", listOf(GoodsDtoNew.GoodsEntity("g5", "Lucky 5"), GoodsDtoNew.GoodsEntity("g7", "Dice", isLive = true)))
        picker.show()
        val rows = picker.requireViewById<RecyclerView>(R.id.rv_games)
        waitUntil { rows.childCount == 2 }
        assertEquals("Dice", rows.getChildAt(0).requireViewById<TextView>(R.id.tv_game_name).text)
        rows.getChildAt(1).performClick()
        waitUntil { tapped != null }
        assertEquals("g5" to 1, tapped!!.first.gameId to tapped!!.second)
    }
}
