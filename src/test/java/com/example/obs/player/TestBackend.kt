package com.example.obs.player

import android.os.Looper
import backend.LocalBackend
import com.example.obs.player.base.App
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the server stand-in and points the app's host setting at it (before the app starts). */
fun startBackend(configure: LocalBackend.() -> Unit = {}): LocalBackend =
    LocalBackend().apply(configure).also { System.setProperty(App.HOST_SETTING, it.start()) }

/**
 * Runs the main looper until [condition] holds, failing after [timeoutMs]; its clock moves on as
 * time passes, so delayed work (a debounce, a countdown) runs too.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
