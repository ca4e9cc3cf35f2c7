/*
 * Launches the app from SplashActivity against a LocalBackend and follows the activity the splash
 * starts, if it starts one. It lets that screen's requests settle, then prints every shown,
 * non-empty text. Finally it draws the window into a PNG file. Native graphics mode makes the draw
 * produce real pixels.
 */
package com.example.obs.player

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.LocalBackend
import com.example.obs.player.ui.activity.main.SplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the server stand-in up, the app launched from its launcher
 * activity, the screen it reaches printed and saved as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        lateinit var backend: LocalBackend

        /**
         * There is no AfterClass here, because start shuts the backend down itself at its end.
         */
        @JvmStatic @BeforeClass fun startServer() { backend = startBackend() }
    }

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Stops waiting once the splash finishes or shows its error layout; in the error case no
        // activity was started, and the splash itself is printed.
        waitUntil { splash.isFinishing || splash.requireViewById<View>(R.id.layout_error).isShown }
        val next = shadowOf(splash).nextStartedActivity
        // Builds the next screen from the class name in the started intent, passing that intent
        // along.
        val activity = if (next == null) splash else Robolectric.buildActivity(
            Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next
        ).setup().get()
        // Lets the screen's own requests (the home list) come in before it is printed.
        repeat(100) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        printTexts(root)
        // Each size is at least 1 because createBitmap rejects 0, which could happen if the window
        // has not been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The directory comes from the system property screenshot.dir, or target when that
        // property is unset.
        val file = File(System.getProperty("screenshot.dir", "target"), "screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
        backend.shutdown()
    }

    private fun printTexts(view: View) {
        // Depth-first walk that prints shown, non-empty TextViews in child order.
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
