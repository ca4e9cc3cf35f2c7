package com.example.obs.player.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import org.json.JSONObject

/**
 * The live room's page of its game: the trend of the game's periods, or an interactive game
 * itself. The app talks to the page through its JavaScript functions.
 */
@SuppressLint("SetJavaScriptEnabled")
class GameTrendWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        // Transparent, so the room shows through.
        setBackgroundColor(0)
    }

    /** Asks the page to show the game's trend. */
    fun sendGameTrendMessage() {
        // The && guard makes this a no-op while the page hasn't defined the function.
        evaluateJavascript("window.sendGameTrendMessage && window.sendGameTrendMessage()", null)
    }

    /** Hands the page the game's content ([json], as the server answered it). */
    fun receiveGameListFromAndroid(json: String) {
        // quote hands the page a string to parse, not an object: {"a":1} arrives as "{\"a\":1}".
        evaluateJavascript("window.receiveGameListFromAndroid && window.receiveGameListFromAndroid(${JSONObject.quote(json)})", null)
    }
}
