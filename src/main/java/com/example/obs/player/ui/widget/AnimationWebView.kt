package com.example.obs.player.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.utils.ResourceUtils
import java.io.File

/**
 * The win animation's page (the pack updateWinAnmRes unpacks): [showAnim] hands it a win, and the
 * page calls back through its "android" bridge when its animation has ended ([popAnimCompleted]).
 */
@SuppressLint("SetJavaScriptEnabled")
class AnimationWebView(context: Context) : WebView(context) {
    /** Told when the page's animation has ended. */
    var popAnimCompleted: (() -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        // Transparent, so the room stays visible around the animation.
        setBackgroundColor(0)
        // The page calls window.android.popAnimCompleted(). Only @JavascriptInterface methods are
        // reachable.
        addJavascriptInterface(this, "android")
        val page = File(ResourceUtils.rootPath + File.separator + AppConfig.winAnmFolderName, "index.html")
        // Without the unpacked pack nothing loads, and showAnim has no page to reach.
        if (page.exists()) loadUrl(page.toURI().toString())
    }

    /** Starts the page's animation for [json] (the win's message). */
    fun showAnim(json: String) {
        // json is pasted in as a script literal, so it must be a valid object expression.
        evaluateJavascript("window.postMessage($json, '*')", null)
    }

    /** The page's call at the end of its animation. */
    @JavascriptInterface
    fun popAnimCompleted() {
        // Called on the WebView's bridge thread, not the main thread.
        popAnimCompleted?.invoke()
    }
}
