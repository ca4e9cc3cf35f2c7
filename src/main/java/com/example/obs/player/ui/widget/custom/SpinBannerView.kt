package com.example.obs.player.ui.widget.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatTextView

/** The lucky spin's banner: a win's message sliding in over the room; a tap goes to its listener. */
class SpinBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * The whole banner is the tap target.
     */
    fun setOnBannerClickListener(listener: OnClickListener?) = setOnClickListener(listener)

    fun startEnterAnimation(message: String) {
        text = message
        visibility = View.VISIBLE
        // Starts one screen width to the right and slides to its place in 500 ms.
        startAnimation(TranslateAnimation(resources.displayMetrics.widthPixels.toFloat(), 0f, 0f, 0f).apply { duration = 500 })
    }
}
