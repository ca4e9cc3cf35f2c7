/*
 * Checks which screen each home entry opens, driving MainActivity against one LocalBackend. home()
 * returns only once the room list matches the backend, and, when signed in, once the migrate check
 * has been served. tap clicks a row by its title, and waitForScreen returns the class of the next
 * started activity. The tests cover rooms, signed-out games, third-party games with a money
 * transfer, and internal games routed through jumpInternalGame.
 */
package com.example.obs.player

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import backend.LocalBackend
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.jumpInternalGame
import com.example.obs.player.service.HeartBeatEventEnum
import com.example.obs.player.ui.activity.game.GameMainActivity
import com.example.obs.player.ui.activity.game.InternalH5GameActivity
import com.example.obs.player.ui.activity.game.OMWGMainActivity
import com.example.obs.player.ui.activity.game.X5WebH5GameActivity
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.activity.login.LoginOrRegisterActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.mine.SettingPasswordActivity
import com.example.obs.player.ui.dialog.base.TipDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeJumpTest {
    companion object {
        lateinit var backend: LocalBackend

        @JvmStatic @BeforeClass fun start() { backend = startBackend { sessions.add("signed-in") } }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    /**
     * Builds the home screen and waits for one row per backend room. When signed in, it also waits
     * for the migrate check, so taps made afterwards do not race it.
     */
    private fun home(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { home.requireViewById<LinearLayout>(R.id.list_rooms).childCount == backend.rooms.size }
        // A signed-in user's return to home ends with the migrate check (after game money is recovered).
        if (UserConfig.isLogin()) waitUntil { "/plr/migrate-data/check" in backend.served }
        return home
    }

    /**
     * first throws if no row has this exact title.
     */
    private fun MainActivity.tap(title: String) {
        val list = requireViewById<LinearLayout>(R.id.list_rooms)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == title }.performClick()
    }

    /**
     * Robolectric records started activities without opening them, so the class name of the
     * recorded intent stands for the screen opened.
     */
    private fun MainActivity.waitForScreen(): String {
        var next: android.content.Intent? = null
        waitUntil { shadowOf(this).nextStartedActivity?.also { next = it } != null }
        return next!!.component!!.className
    }

    @Test
    fun homeEntriesOpenTheScreenTheirTypeNames() {
        val home = home()
        home.tap("Evening show")
        assertEquals(PlayerVideoSlideActivity::class.java.name, home.waitForScreen())
        // Entering a room reports the ENTER_LIVE_ROOM event to the backend.
        waitUntil { HeartBeatEventEnum.ENTER_LIVE_ROOM.index in backend.events }

        // A game needs a signed-in user: the sign-in screen opens first.
        UserConfig.token = ""
        home.tap("Lucky 5")
        // Signed out, a game tap opens the sign-in screen. After signing in again, the same tap
        // opens the game.
        assertEquals(LoginOrRegisterActivity::class.java.name, home.waitForScreen())
        UserConfig.token = "signed-in"
        home.tap("Lucky 5")
        assertEquals(GameMainActivity::class.java.name, home.waitForScreen())
    }

    @Test
    fun thirdPartyGameAsksForMoneyFirstThenOpens() {
        UserConfig.token = "signed-in"
        val home = home()
        home.tap("Slots")
        var dialog: AlertDialog? = null
        waitUntil {
            // The transfer prompt is an AlertDialog held by a DialogFragment, so the test waits
            // until that dialog is showing.
            dialog = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog as? AlertDialog
            dialog?.isShowing == true
        }
        (dialog!!.window!!.decorView.findViewsWithClass(EditText::class.java).first() as EditText).setText("20")
        // 20 entered and confirmed moves into the game's platform wallet, id 12, and opens the web
        // game. A second tap then goes straight in.
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(X5WebH5GameActivity::class.java.name, home.waitForScreen())
        assertEquals(20.0, backend.platformBalances[12L])
        home.tap("Slots")
        assertEquals(X5WebH5GameActivity::class.java.name, home.waitForScreen())

        // Below the game's minimum, the tip offers a top-up, which first asks for a fund password.
        backend.platformBalances[12L] = 5.0
        // 5 is under the game's minimum of 10, so a tip appears instead of the game.
        home.tap("Slots")
        var tip: TipDialog? = null
        waitUntil { (ShadowDialog.getLatestDialog() as? TipDialog)?.also { tip = it }?.isShowing == true }
        assertEquals("Your balance is not enough; top up at least 10", tip!!.content.toString())
        tip!!.binding.positive.performClick()
        assertEquals(SettingPasswordActivity::class.java.name, home.waitForScreen())
    }

    @Test
    fun internalGameOpensItsOwnEntryPages() {
        UserConfig.token = "signed-in"
        val home = home()
        // An H5 game with a URL opens InternalH5GameActivity. The non-H5 id 180204113800041 opens
        // OMWGMainActivity, and g2 opens GameMainActivity.
        home.jumpInternalGame("g1", 0, isH5 = true, gameUrl = "http://127.0.0.1/g1")
        assertEquals(InternalH5GameActivity::class.java.name, home.waitForScreen())
        home.jumpInternalGame("180204113800041", 1, isH5 = false, gameUrl = "")
        assertEquals(OMWGMainActivity::class.java.name, home.waitForScreen())
        home.jumpInternalGame("g2", 1, isH5 = false, gameUrl = "")
        assertEquals(GameMainActivity::class.java.name, home.waitForScreen())
    }
}

/**
 * Depth-first search: a view of the type is returned alone, without looking inside it. Otherwise a
 * ViewGroup returns its children's matches in child order, and any other view returns none.
 */
private fun android.view.View.findViewsWithClass(type: Class<out android.view.View>): List<android.view.View> =
    if (type.isInstance(this)) listOf(this)
    else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).findViewsWithClass(type) }
    else emptyList()
