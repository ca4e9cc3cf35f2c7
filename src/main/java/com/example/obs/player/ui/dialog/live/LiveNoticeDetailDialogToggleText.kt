/*
 * Flips a business row between its two content views, text4 and tvContent, which hold the same
 * text; after each call exactly one is visible and the other gone.
 */
package com.example.obs.player.ui.dialog.live

import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.example.obs.player.R

object LiveNoticeDetailDialogToggleText {
    operator fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val text4View = holder.findView<TextView>(R.id.text4)
        val contentView = holder.findView<TextView>(R.id.tvContent)

        // Anything but VISIBLE, including INVISIBLE, counts as hidden.
        if (text4View.visibility == View.VISIBLE) {
            text4View.visibility = View.GONE  // 隐藏第一个
            contentView.visibility = View.VISIBLE  // 显示第二个
        } else {
            text4View.visibility = View.VISIBLE   // 显示第一个
            contentView.visibility = View.GONE  // 隐藏第二个
        }
    }
}
