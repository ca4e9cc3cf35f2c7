/*
 * Exercises the live room's gift and toy panels against a LocalBackend, entering a room from the
 * home list through enterRoom. Each test opens a panel from the room's icon, finds the
 * GiftAndToyDialog by its tab tag, and taps rows once they are laid out. Afterwards it checks both
 * the shown balance and the backend's wallet and logs. The @Before signIn resets the token, the
 * login data, the PH region and a wallet of 100, so every test starts from the same balance.
 */
package com.example.obs.player

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.drake.channel.sendEvent
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.LoginData
import com.example.obs.player.model.event.ScrollEvent
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.dialog.GiftAndToyDialog
import com.example.obs.player.utils.Region
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GiftsTest {
    companion object {
        lateinit var backend: LocalBackend

        /**
         * The session token the tests sign in with is registered once for the whole class.
         */
        @JvmStatic @BeforeClass fun start() { backend = startBackend { sessions.add("signed-in") } }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    @Before fun signIn() {
        UserConfig.token = "signed-in"
        UserConfig.loginData = LoginData("signed-in", "ann", "signed-in")
        AppConfig.countryCodeFromNetwork = "PH"
        AppConfig.currentRegion = Region.get("PH")
        backend.walletBalance = 100.0
    }

    /** Enters "Evening show" (its anchor's toy connected) from the home list, once it plays. */
    private fun enter() = enterRoom(backend)

    /**
     * Finds the GiftAndToyDialog by its tab tag and waits for its view, so a caller gets the panel
     * of the tab it opened.
     */
    private fun PlayerVideoSlideActivity.panel(tag: String): View {
        var view: View? = null
        waitUntil { (supportFragmentManager.findFragmentByTag(tag) as? GiftAndToyDialog)?.view?.also { view = it } != null }
        return view!!
    }

    /** Taps row [index] of [rv] once it is laid out. */
    private fun tapRow(rv: RecyclerView, index: Int) {
        // Rows are created only after layout, so the view holder at index is waited for before
        // clicking it.
        var row: View? = null
        waitUntil { rv.findViewHolderForAdapterPosition(index)?.itemView?.also { row = it } != null }
        row!!.performClick()
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun aGiftIsSentAgainstTheBalanceAndRefusedWhenShort() {
        val room = enter()
        room.binding.ivGift.performClick()
        val panel = room.panel(GiftAndToyDialog.GIFT_ITEM)
        // The panel shows the wallet of 100 set in signIn, with no decimals.
        waitUntil { panel.text(R.id.tv_balance) == "Balance: 100" }
        // The first top-up package is offered in the gift tab.
        val firstPackage = panel.requireViewById<RecyclerView>(R.id.rv_first_package)
        // Two first top-up packages are expected, and their section is visible.
        waitUntil { firstPackage.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, panel.requireViewById<View>(R.id.ll_first_package).visibility)

        val gifts = panel.requireViewById<RecyclerView>(R.id.rv_gifts)
        tapRow(gifts, 0)
        panel.requireViewById<View>(R.id.tv_send).performClick()
        // The first gift costs 10, so 100 becomes 90. The backend logs the gift as the session
        // token, room 101 and the gift id joined by colons.
        waitUntil { panel.text(R.id.tv_balance) == "Balance: 90" }
        assertEquals(listOf("signed-in:101:rose"), backend.giftsSent.toList())

        // The sports car costs 500: refused, the balance stays.
        tapRow(gifts, 1)
        panel.requireViewById<View>(R.id.tv_send).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your balance is not enough" }
        // After the refusal, both the backend wallet and the shown balance stay at 90.
        assertEquals(90.0, backend.walletBalance, 0.0)
        assertEquals("Balance: 90", panel.text(R.id.tv_balance))
    }

    @Test
    fun aToyPlayJoinsTheQueueAndARoomWithoutTheToyRefusesTheTab() {
        val room = enter()
        waitUntil { room.binding.toyQueueView.queueText.text == "No toy plays waiting" }
        room.binding.ivToy.performClick()
        val panel = room.panel(GiftAndToyDialog.TOY_ITEM)
        // The toy tab hides the gift section.
        assertEquals(View.GONE, panel.requireViewById<View>(R.id.ll_gift).visibility)
        tapRow(panel.requireViewById(R.id.rv_toys), 0)
        // Tapping the first toy queues the play under the session's name with its length.
        waitUntil { room.binding.toyQueueView.queueText.text == "signed-in: Wave (10s)" }
        // The play costs 20, so 100 becomes 80.
        assertEquals(80.0, backend.walletBalance, 0.0)

        // The next room's anchor has no toy connected.
        sendEvent(ScrollEvent(1))
        // ScrollEvent(1) moves to the next room, where the toy queue view is hidden, and the toy
        // icon then only shows a toast.
        waitUntil { room.binding.tvAnchorName.text == "Leo" && room.binding.toyQueueView.visibility == View.GONE }
        room.binding.ivToy.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "The anchor's toy is not connected" }
    }
}
