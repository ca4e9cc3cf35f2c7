/*
 * Turns the empty-state view's tvEmptyTip text white, and does nothing when the view has no such
 * id.
 */
package com.example.obs.player.ui.dialog.live

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.example.obs.player.R

object LiveNoticeDetailDialogInitDataEmpty {
    operator fun invoke(layout: View, data: Any?) {
        val tvEmptyTip: TextView? = layout.findViewById(R.id.tvEmptyTip)
        tvEmptyTip?.let { tip ->
            tip.setTextColor(Color.WHITE)
        }
    }
}
