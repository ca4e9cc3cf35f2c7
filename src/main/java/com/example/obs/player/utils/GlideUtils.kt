package com.example.obs.player.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtils {
    /** Loads the image at [url] into [view], cut to a circle. */
    fun loadCircle(url: String?, view: ImageView) {
        // The load follows the view's lifecycle. A null url shows nothing.
        Glide.with(view).load(url).circleCrop().into(view)
    }

    /** As [loadCircle], showing [placeholder] until the image comes (and when it can't). */
    fun loadCircleWithPlaceholder(url: String?, view: ImageView, placeholder: Int) {
        // A null url shows placeholder too, since it is also the error image.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(view)
    }
}
