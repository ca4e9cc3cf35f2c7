package com.example.obs.player.ui.activity.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R

/**
 * A third-party game's web page: loads the "url" extra; "platformId" and "kindId" name the game,
 * for the logout when the user leaves it for another.
 */
class X5WebH5GameActivity : AppCompatActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        requireViewById<WebView>(R.id.web_view).apply {
            // JavaScript is turned on for the game page.
            settings.javaScriptEnabled = true
            // A missing "url" extra is loaded as an empty string.
            loadUrl(intent.getStringExtra("url").orEmpty())
        }
    }
}
