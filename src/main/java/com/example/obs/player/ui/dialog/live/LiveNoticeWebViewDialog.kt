/*
 * Shows a notice with its title at the top and a web view below it. The web view loads the page
 * when one is given, and otherwise renders the notice's content as HTML. All three values are
 * passed through the fragment arguments, so they are read back from there when the view is built.
 */
package com.example.obs.player.ui.dialog.live

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.obs.player.ui.dialog.base.BottomDialogFragment

/** A notice opened: its title over its page ("url"), or over its text when it has no page. */
class LiveNoticeWebViewDialog : BottomDialogFragment() {
    companion object {
        /**
         * Storing the values in arguments rather than fields keeps them available when the
         * fragment is recreated.
         */
        fun newInstance(url: String, title: String, content: String) = LiveNoticeWebViewDialog().apply {
            arguments = Bundle().apply {
                putString("url", url)
                putString("title", title)
                putString("content", content)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = requireArguments().getString("title")
                textSize = 17f
                setTextColor(Color.parseColor("#212121"))
                setPadding(36, 36, 36, 36)
            })
            // A missing url becomes empty, which selects the content branch.
            val url = requireArguments().getString("url").orEmpty()
            addView(WebView(context).apply {
                // Content is loaded as UTF-8 HTML with no base URL.
                if (url.isNotEmpty()) loadUrl(url)
                else loadDataWithBaseURL(null, requireArguments().getString("content").orEmpty(), "text/html", "utf-8", null)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1200))
        }
}
