package com.example.obs.player.ui.activity.mine.group

import android.os.Bundle
import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R
import com.example.obs.player.ui.activity.mine.H5ErrorActivity

/**
 * A web page inside the app: the "url" extra under the "title" extra.
 */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        requireViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title").orEmpty()
        requireViewById<WebView>(R.id.web_view).apply {
            // A page that can't be loaded gives way to the error page, which tells why.
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Only a failed main page swaps to the error page. A failed image, script or
                    // frame inside a page that loaded leaves the page shown.
                    if (!request.isForMainFrame) return
                    startActivity(Intent(this@WebViewActivity, H5ErrorActivity::class.java)
                        .putExtra(H5ErrorActivity.KEY_ERROR_MESSAGE, error.description.toString()))
                    // Finished so that going back from the error page does not return to the page
                    // that failed.
                    finish()
                }
            }
        }.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
