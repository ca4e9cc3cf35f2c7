package com.example.obs.player

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import backend.LocalBackend
import com.example.obs.player.base.App
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.activity.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the server stand-in and points the app's host setting at it (before the app starts). */
fun startBackend(configure: LocalBackend.() -> Unit = {}): LocalBackend =
    LocalBackend().apply(configure).also { System.setProperty(App.HOST_SETTING, it.start()) }

/**
 * Runs the main looper until [condition] holds, failing after [timeoutMs]; its clock moves on as
 * time passes, so delayed work (a debounce, a countdown) runs too.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // A wall-clock deadline, separate from the looper's own clock.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // Throws IllegalStateException("timed out") when the deadline passes with the condition
        // still false.
        check(System.currentTimeMillis() < end) { "timed out" }
        // idleFor moves the looper clock 20 ms so delayed work runs. The sleep gives background
        // threads real time for their requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/**
 * Opens the home screen, taps the room [title] in its list and starts the room screen it opens,
 * once [ready] holds for it (by default, once it plays). Both screens go into [screens], for a test that
 * ends them.
 */
fun enterRoom(
    backend: LocalBackend, title: String = "Evening show", screens: MutableList<ActivityController<*>> = mutableListOf(),
    ready: (PlayerVideoSlideActivity) -> Boolean = { it.binding.playerView.isPlaying },
): PlayerVideoSlideActivity {
    // Each controller goes into screens so a test can later end the screen.
    val home = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
    val list = home.requireViewById<LinearLayout>(R.id.list_rooms)
    // Waits until every backend room is listed, so the search by title finds its row.
    waitUntil { list.childCount == backend.rooms.size }
    (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == title }.performClick()
    // The room is started with the intent the home screen sent, so its extras arrive.
    val room = Robolectric.buildActivity(PlayerVideoSlideActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { screens += it }.get()
    waitUntil { ready(room) }
    return room
}
