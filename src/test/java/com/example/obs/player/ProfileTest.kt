/*
 * Drives the profile flows against one LocalBackend started for the whole class. Each test first
 * signs in by opening a session and writing its token and name into UserConfig. It then builds
 * real activities with Robolectric and checks both the screen and what the backend recorded. The
 * avatar test goes home, then the mine tab, then edit profile, then the gallery choice, and feeds
 * a file back as the picker's result. The event test floods UserCenterData events after an edit
 * screen has been destroyed. The follow test taps follow, makes a guarded second tap, and
 * unfollows once the guard has lapsed.
 */
package com.example.obs.player

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.os.Looper
import backend.LocalBackend
import com.drake.channel.sendEvent
import com.example.obs.player.model.UserCenterData
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.activity.anchor.AnchorInfoDetailsActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.mine.EditProfileActivity
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        /**
         * Set in start before any test runs and shut down after the last one, so served paths,
         * files and followers build up across all three tests.
         */
        lateinit var backend: LocalBackend

        @JvmStatic @BeforeClass fun start() { backend = startBackend() }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    private fun signIn(): LocalBackend.Account {
        // The nanoTime id gives each call a fresh account, so tests sharing the one backend don't
        // see each other's avatar; the username is always zoe.
        val account = LocalBackend.Account("${System.nanoTime()}", "zoe", "pass1234")
        // Set before any activity is built in the tests below, so the screens start signed in as
        // this account.
        UserConfig.token = backend.openSession(account)
        UserConfig.userName = account.username
        return account
    }

    @Test
    fun avatarFromTheGalleryIsUploadedAndShown() {
        val account = signIn()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.tv_tab_mine).performClick()
        home.requireViewById<View>(R.id.tv_edit_profile).performClick()
        // The edit screen is built from the intent the home activity started, so it gets the same
        // extras a real tap would give it.
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        edit.requireViewById<View>(R.id.iv_avatar).performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetGridDialog).requireViewById<View>(R.id.tv_gallery).performClick()
        // The gallery choice must have started an activity for a result; its intent is passed back
        // below so the result matches that request.
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Answers the picker with RESULT_OK and the picked file's URI; the file's four bytes are
        // compared with the stored upload afterwards.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The user center is fetched again after the avatar is set (the avatar's image may be fetched after it).
        waitUntil { account.avatarUrl.isNotEmpty() && backend.served.lastIndexOf("/plr/grcen/user-center") > backend.served.lastIndexOf("/plr/grcen/players/avatar") }
        // The upload is looked up by the last path segment of the avatar URL, so the stored file
        // name must match the URL's tail.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), backend.files[account.avatarUrl.substringAfterLast("/")])
    }

    @Test
    fun aClosedProfileScreenLeavesTheHomeItsUpdates() {
        signIn()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Built and fully torn down before any event is sent, so only the home screen is still
        // alive to receive the updates.
        Robolectric.buildActivity(EditProfileActivity::class.java).setup().pause().stop().destroy()
        // More updates than a receiver's buffer holds.
        repeat(80) { sendEvent(UserCenterData("zoe $it")); shadowOf(Looper.getMainLooper()).idle() }
        // Each send is followed by a looper idle, so every event is handled in turn and the label
        // must end on the last name sent, zoe 79.
        assertEquals("zoe 79", home.requireViewById<TextView>(R.id.tv_user_name).text.toString())
    }

    @Test
    fun anchorFollowedThenUnfollowedAfterTheGuard() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), AnchorInfoDetailsActivity::class.java).putExtra("anchorId", "101")
        val page = Robolectric.buildActivity(AnchorInfoDetailsActivity::class.java, intent).setup().get()
        val fans = page.requireViewById<TextView>(R.id.tv_fans_num)
        // The first assertion waits until the anchor has loaded, shown by the nickname Mia; anchor
        // 101 starts with 0 fans.
        waitUntil { page.requireViewById<TextView>(R.id.tv_nickname).text == "Mia" }
        assertEquals("0", fans.text.toString())
        page.binding.llFollowing.performClick()
        waitUntil { fans.text == "1" && page.model.focus }
        // Checks that the backend itself recorded exactly one follower, not only that the count on
        // screen changed.
        assertEquals(1, backend.anchors["101"]!!.followers.size)
        // Within 3 seconds a second tap sends nothing.
        page.binding.llFollowing.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please wait a moment before trying again" }
        assertEquals(1, backend.anchors["101"]!!.followers.size)
        // Sleeps out the 3-second guard in real time, so the third tap is sent and unfollows.
        Thread.sleep(3_000)
        page.binding.llFollowing.performClick()
        waitUntil { fans.text == "0" && !page.model.focus }
        assertEquals(0, backend.anchors["101"]!!.followers.size)
    }
}
