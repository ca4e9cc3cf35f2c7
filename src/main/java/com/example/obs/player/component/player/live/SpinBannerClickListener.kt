package com.example.obs.player.component.player.live

import android.view.View

/** A tap on the lucky spin banner puts it away. */
class SpinBannerClickListener(private val manager: LiveManager) : View.OnClickListener {
    override fun onClick(v: View) {
        // GONE rather than INVISIBLE, so the banner also gives up its space in the layout.
        manager.binding.animateSpinBanner.visibility = View.GONE
    }
}
