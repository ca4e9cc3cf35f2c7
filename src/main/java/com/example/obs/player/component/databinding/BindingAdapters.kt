package com.example.obs.player.component.databinding

import android.widget.ImageView

/**
 * The app's binding adapters.
 */
object BindingAdapters {
    /** Shows drawable [resId]; 0 shows none. */
    @JvmStatic
    fun setSrc(view: ImageView, resId: Int) {
        // 0 clears the image explicitly instead of being looked up as a resource.
        if (resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
    }
}
