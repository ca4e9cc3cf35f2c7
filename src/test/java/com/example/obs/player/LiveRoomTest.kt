/*
 * Robolectric tests drive the live-room screen against a LocalBackend that is started once for the
 * class, covering playback, sliding between rooms, chat, the anchor card, the paid preview,
 * notices, win animations and broadcasts. The companion starts the backend with a session for the
 * token that signIn gives the user, and shuts it down after the last test. Before each test,
 * signIn resets the user's login and region and clears every room's followers, payers, preview
 * time and live address, so backend state one test changes does not carry into the next. Most
 * tests enter through enterRoom and then wait with waitUntil until an asynchronous result holds.
 */
package com.example.obs.player

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import backend.LocalBackend
import com.drake.channel.sendEvent
import com.example.obs.player.component.player.live.DanmakuClickAction
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.LoginData
import com.example.obs.player.model.danmu.LiveChatBean
import com.example.obs.player.model.event.ScrollEvent
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.dialog.live.LiveWinAnimationDialog
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.ui.dialog.live.LiveNoticeDetailDialog
import com.example.obs.player.ui.widget.AnimationWebView
import com.drake.brv.utils.bindingAdapter
import com.example.obs.player.ui.fragment.mine.PromotionDialogFragment
import com.example.obs.player.ui.activity.anchor.AnchorInfoDetailsActivity
import com.example.obs.player.ui.widget.dialog.AnchorInfoDialog
import com.example.obs.player.ui.widget.dialog.CommonDialog
import com.example.obs.player.ui.activity.mine.SelectRegionActivity
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.utils.Region
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    companion object {
        /**
         * Shared by every test in the class; set in start before any test runs.
         */
        lateinit var backend: LocalBackend

        /**
         * The session added here is the same string signIn puts in UserConfig.token, so the
         * backend takes the user's requests as signed in.
         */
        @JvmStatic @BeforeClass fun start() { backend = startBackend { sessions.add("signed-in") } }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    @Before fun signIn() {
        // Tests that need a signed-out user overwrite this token after the reset.
        UserConfig.token = "signed-in"
        UserConfig.loginData = LoginData("signed-in", "ann", "signed-in")
        // The user's region, as the app's start finds it from the network.
        AppConfig.countryCodeFromNetwork = "PH"
        // The first test replaces this with an empty-code region to reach the no-region path.
        AppConfig.currentRegion = Region.get("PH")
        backend.liveRooms.forEach { (id, room) ->
            room.followers.clear(); room.payers.clear(); room.previewTime = 0; room.liveAddress = "rtmp://live.local/$id"
        }
    }

    /** Enters "Evening show" from the home list, once it plays. */
    private fun enter() = enterRoom(backend)

    /**
     * The chat adapter's live data list; the !! fails the test if the adapter has not been made
     * yet.
     */
    private fun PlayerVideoSlideActivity.rows() = liveManager.danMuAdapter!!.data

    @Test
    fun aUserWithoutARegionIsSentToChooseOne() {
        // With the empty-code region the room asks through a CommonDialog, and its right button
        // must start SelectRegionActivity with isForce set and finish the room.
        AppConfig.currentRegion = Region.get("")
        val room = enter()
        var dialog: CommonDialog? = null
        // The also captures the dialog while the condition is checked, so it can be clicked once
        // it is showing.
        waitUntil { (ShadowDialog.getLatestDialog() as? CommonDialog)?.also { dialog = it }?.isShowing == true }
        dialog!!.requireViewById<View>(R.id.dialog_right_bt).performClick()
        // nextStartedActivity returns the intent the room started, which is checked instead of a
        // real launch.
        val choose = shadowOf(room).nextStartedActivity
        assertEquals(SelectRegionActivity::class.java.name, choose.component!!.className)
        assertTrue(choose.getBooleanExtra("isForce", false) && room.isFinishing)
    }

    @Test
    fun aRoomFromTheHomeListPlaysItsAddressAndASlideGoesToTheNext() {
        val room = enter()
        assertEquals("rtmp://live.local/101", room.binding.playerView.playUrl)
        assertEquals("Mia", room.binding.tvAnchorName.text.toString())
        // The cover is hidden once the stream is playing.
        assertEquals(View.GONE, room.binding.imgCover.visibility)

        // The event is sent over the channel to the room screen and moves it to the next room in
        // the list.
        sendEvent(ScrollEvent(1))
        waitUntil { room.binding.playerView.playUrl == "rtmp://live.local/102" }
        assertEquals("Leo", room.binding.tvAnchorName.text.toString())
        // Past the last room the slide comes round to the first.
        // The last is an interactive game's room: its game's page is the show, no picture plays.
        sendEvent(ScrollEvent(1))
        waitUntil { room.binding.tvAnchorName.text == "Zoe" }
        // The game room sets no play address, so playUrl stays null.
        assertEquals(null, room.binding.playerView.playUrl)
        sendEvent(ScrollEvent(1))
        waitUntil { room.binding.playerView.playUrl == "rtmp://live.local/101" }

        // The anchor goes off air: the next room is offered and entered with a tap.
        backend.endLive("101")
        // The change-room button appears only after the backend ends the current live.
        waitUntil { room.binding.btnChangeRoom.visibility == View.VISIBLE }
        assertTrue(!room.binding.playerView.isPlaying)
        // The button carries the next room's title, and tapping it plays room 102.
        assertEquals("Late talk", room.binding.btnChangeRoom.text.toString())
        room.binding.btnChangeRoom.performClick()
        waitUntil { room.binding.playerView.playUrl == "rtmp://live.local/102" }
    }

    @Test
    fun aSignedOutUserEntersARoomThatPlays() {
        // An empty token makes the user signed out for this test only; signIn restores it before
        // the next.
        UserConfig.token = ""
        // enterRoom fills this list with the controllers it builds, so they can be torn down
        // below.
        val screens = mutableListOf<ActivityController<*>>()
        assertEquals("rtmp://live.local/101", enterRoom(backend, screens = screens).binding.playerView.playUrl)
        // Ended as Android ends closed screens: a refusal of their signed-out requests can't reach the next test.
        screens.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun aRoomOffAirTellsSoAndPlaysNothing() {
        backend.endLive("101")
        // The condition waits only for the room info, since an off-air room never reaches playing.
        val room = enterRoom(backend) { it.liveManager.roomInfoNew != null }
        waitUntil { ShadowToast.getTextOfLatestToast() == "The anchor is not on air now" }
        assertEquals(null, room.binding.playerView.playUrl)
    }

    @Test
    fun aChatMessageIsSentAndShown() {
        val room = enter()
        // The say button opens the input bar, and sending closes it again.
        room.binding.tvSay.performClick()
        assertEquals(View.VISIBLE, room.binding.llInput.visibility)
        room.binding.etChat.setText("hello")
        room.binding.btnSend.performClick()
        waitUntil { room.rows().any { it.content == "hello" } }
        // The new row is last and carries the user's id and name from loginData along with the
        // typed text.
        assertEquals(LiveChatBean("signed-in", "ann", "hello"), room.rows().last())
        assertEquals(View.GONE, room.binding.llInput.visibility)
    }

    @Test
    fun theAnchorsRowOpensTheCardWhichFollows() {
        val room = enter()
        // The sender id equals the room id, so the row belongs to the anchor and a tap on it opens
        // the anchor card.
        backend.pushChat("101", "101", "Mia", "welcome")
        waitUntil { room.rows().lastOrNull()?.content == "welcome" }
        // The row must be scrolled into view first, because findViewHolderForAdapterPosition
        // returns null for positions that have no bound holder.
        room.binding.danmuRecycler.scrollToPosition(room.rows().size - 1)
        var row: View? = null
        waitUntil { room.binding.danmuRecycler.findViewHolderForAdapterPosition(room.rows().size - 1)?.itemView?.also { row = it } != null }
        row!!.performClick()
        var card: AnchorInfoDialog? = null
        // The card is a DialogFragment, so the test waits for its dialog to be showing and not
        // just for the fragment to be added.
        waitUntil { room.supportFragmentManager.fragments.filterIsInstance<AnchorInfoDialog>().firstOrNull()?.also { card = it }?.dialog?.isShowing == true }
        val cardView = card!!.requireView()
        assertEquals("Mia", cardView.requireViewById<TextView>(R.id.tv_nickname).text.toString())
        cardView.requireViewById<View>(R.id.ll_follow).performClick()
        waitUntil { cardView.requireViewById<TextView>(R.id.text_view94).text == "Following" }
        assertTrue("signed-in" in backend.liveRooms.getValue("101").followers)
        // Following from the card also updates the room's own follow button.
        assertEquals("Following", room.binding.btnFollow.text.toString())
        // The room's own button unfollows.
        room.binding.btnFollow.performClick()
        waitUntil { room.binding.btnFollow.text == "Follow" }
        assertTrue(backend.liveRooms.getValue("101").followers.isEmpty())
        // The card's avatar opens the anchor's page.
        cardView.requireViewById<View>(R.id.iv_avatar).performClick()
        val page = shadowOf(room).nextStartedActivity
        assertEquals(AnchorInfoDetailsActivity::class.java.name, page.component!!.className)
        assertEquals("101", page.getStringExtra("anchorId"))
    }

    @Test
    fun aPaidPreviewEndsInThePayDialogAndPayingPlaysOn() {
        // The wallet of 5.0 exactly covers the price of 5.0, so paying leaves 0.0, which is
        // checked below.
        backend.liveRooms.getValue("101").apply { previewTime = 2; price = 5.0 }
        backend.walletBalance = 5.0
        val room = enter()
        // The pay dialog is taken right after entering, and it is already showing when the room
        // plays.
        val pay = room.liveManager.payDialog
        assertTrue(pay.isShowing)
        // Declining stops playback but keeps the dialog up, and the toy queue stays hidden.
        pay.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil { !room.binding.playerView.isPlaying }
        assertTrue(pay.isShowing)
        assertEquals(View.GONE, room.binding.toyQueueView.visibility)
        // Paying takes 5.0 − 5.0 = 0.0 from the wallet, records the user among the payers, resumes
        // playback and closes the dialog.
        pay.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { room.binding.playerView.isPlaying && !pay.isShowing }
        assertEquals(0.0, backend.walletBalance, 0.0)
        assertTrue("signed-in" in backend.liveRooms.getValue("101").payers)
    }

    @Test
    fun noticesComePageByPageUpToTheirTotal() {
        val room = enter()
        // The notice icon opens LiveNoticeDetailDialog, which loads its first page once it is
        // resumed.
        room.binding.ivNotice.performClick()
        var notices: LiveNoticeDetailDialog? = null
        waitUntil { room.supportFragmentManager.fragments.filterIsInstance<LiveNoticeDetailDialog>().firstOrNull()?.also { notices = it }?.isResumed == true }
        val rv = notices!!.binding.rv
        var header: TextView? = null
        // The first page gives 30 models, and row 0 is a TextView header whose text is empty.
        waitUntil { rv.bindingAdapter.models?.size == 30 && (rv.findViewHolderForAdapterPosition(0)?.itemView as? TextView)?.also { header = it } != null }
        assertEquals("Platform notices", notices!!.binding.tvTitle.text.toString())
        assertEquals("", header!!.text.toString())
        // Scrolling to the last item loads the next page.
        rv.scrollToPosition(rv.bindingAdapter.itemCount - 1)
        // The last page's 5 notices, then the row telling no more follow.
        waitUntil { rv.bindingAdapter.models?.size == 36 }
        // 36 = 30 from the first page, plus 5 from the last page, plus the closing row.
        assertEquals("No more notices", rv.bindingAdapter.models!!.last())
        rv.scrollToPosition(rv.bindingAdapter.itemCount - 1)
        // A second scroll to the end and a second of idling gives time for any third request, and
        // the count below shows none was made.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, backend.served.count { it.startsWith("/plr/grcen/message/get/list/2/") })
        assertEquals("/plr/grcen/message/get/list/2/2/30", backend.served.last { it.startsWith("/plr/grcen/message/") })
    }

    @Test
    fun pushedWinsShowOneAfterAnother() {
        val room = enter()
        // Wins come in hundredths of gold.
        backend.pushWin("signed-in", "10000")
        backend.pushWin("someone-else", "700")
        backend.pushWin("signed-in", "25000")
        // The dialog exists as soon as the wins are pushed, even before it shows.
        val dialog = room.liveManager.liveWinAnimationDialog!!
        // The dialog's one page, kept while the dialog goes for the user's banner between wins.
        val page by lazy { (dialog.binding!!.root as android.view.ViewGroup).getChildAt(0) as AnimationWebView }
        // The page's last evaluated JavaScript names the amount on display, so "100" means the
        // first win is showing.
        waitUntil { dialog.dialog?.isShowing == true && shadowOf(page).lastEvaluatedJavascript?.contains("100") == true }
        assertTrue(shadowOf(page).lastEvaluatedJavascript.contains("POPUN_ANIM_STARTED"))
        // The page ends its animation: the next win (not another member's) shows.
        page.popAnimCompleted()
        waitUntil { shadowOf(page).lastEvaluatedJavascript.contains("250") && dialog.dialog?.isShowing == true }
        page.popAnimCompleted()
        // After the last win's animation completes, the fragment is removed.
        waitUntil { !dialog.isAdded }
    }

    @Test
    fun aWinShowingWhenTheRoomIsRecreatedClosesWithIt() {
        val screens = mutableListOf<ActivityController<*>>()
        val room = enterRoom(backend, screens = screens)
        backend.pushWin("signed-in", "10000")
        waitUntil { room.liveManager.liveWinAnimationDialog!!.dialog?.isShowing == true }
        // recreate builds a new activity instance, and the win dialog must not come back in it.
        val again = screens.last().recreate().get() as PlayerVideoSlideActivity
        waitUntil { again.supportFragmentManager.fragments.none { it is LiveWinAnimationDialog } }
    }

    @Test
    fun broadcastsPlayInTurn() {
        // The backend serves these bytes as rocket.svga, and the gift's animationUrl below points
        // to them.
        backend.files["rocket.svga"] = byteArrayOf('P'.code.toByte(), 'K'.code.toByte(), 3, 4, 0, 0)
        val room = enter()
        val gift = mapOf("result" to mapOf("anchorId" to "102", "nickname" to "Bob", "giftName" to "Rocket", "animationUrl" to backend.fileAddress("rocket.svga")))
        backend.pushBroadcast(2004, gift)
        val svga = room.binding.animateBroadcast
        waitUntil { svga.isAnimating }
        // The nickname and gift name from the pushed map become the animation's dynamic text.
        assertEquals(mapOf("nickname" to "Bob", "giftName" to "Rocket"), svga.dynamicItem!!.dynamicText)
        backend.pushBroadcast(97001, mapOf("message" to "Ann won 500 on the lucky spin"))
        // The spin banner waits for the gift's animation, which then hides.
        waitUntil { room.binding.animateSpinBanner.visibility == View.VISIBLE }
        assertEquals(View.GONE, svga.visibility)
        assertEquals("Ann won 500 on the lucky spin", room.binding.animateSpinBanner.text.toString())
    }

    @Test
    fun chatRowsActByWhoWroteThem() {
        val room = enter()
        // A detached row is inflated so the click action has a view to change; the 1003 case
        // rewrites its text.
        val row = room.layoutInflater.inflate(R.layout.item_danmu, null)
        fun tap(uid: String) {
            // Idling a second first lets timed work from the previous tap finish before the next
            // tap.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The action is invoked directly, with the given sender id, instead of through a real
            // chat row.
            DanmakuClickAction(LiveChatBean(uid, "Bob", "hi"), room.liveManager, row).invoke()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        fun dialogs() = room.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

        // The anchor's id opens only the anchor card, and the user's own id opens nothing.
        tap("101")
        assertTrue(dialogs().single() is AnchorInfoDialog)
        // dismissNow removes the card at once, so the next single() check sees only the new
        // dialogs.
        dialogs().single().dismissNow()
        tap("signed-in")
        assertTrue(dialogs().isEmpty())
        // Each of the following sender ids has its own result: 1001 opens the input bar, 1002
        // opens PromotionDialogFragment, 1003 follows the anchor and rewrites the row, and m7
        // shows a TipDialog with the name and ID.
        tap("1001")
        assertEquals(View.VISIBLE, room.binding.llInput.visibility)
        tap("1002")
        assertTrue(dialogs().single() is PromotionDialogFragment)
        tap("1003")
        assertEquals("You followed the anchor", row.requireViewById<TextView>(R.id.tv).text.toString())
        waitUntil { "signed-in" in backend.liveRooms.getValue("101").followers }
        tap("m7")
        val card = ShadowDialog.getLatestDialog() as TipDialog
        assertEquals("Bob", card.binding.title.text.toString())
        assertEquals("ID: m7", card.content.toString())
    }
}
