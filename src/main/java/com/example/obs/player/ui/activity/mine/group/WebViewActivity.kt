package com.example.obs.player.ui.activity.mine.group

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R

/**
 * A web page inside the app: the "url" extra under the "title" extra.
 */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        requireViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title").orEmpty()
        requireViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
