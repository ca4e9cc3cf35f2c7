/*
 * Shows an in-house game page inside a WebView that fills the screen's layout.
 */
package com.example.obs.player.ui.activity.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R

/**
 * An in-house game that runs as a web page: loads the "gameUrl" extra.
 */
class InternalH5GameActivity : AppCompatActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        requireViewById<WebView>(R.id.web_view).apply {
            // The game page needs scripts to run, so JavaScript is enabled before the page is
            // loaded.
            settings.javaScriptEnabled = true
            loadUrl(intent.getStringExtra("gameUrl").orEmpty())
        }
    }
}
