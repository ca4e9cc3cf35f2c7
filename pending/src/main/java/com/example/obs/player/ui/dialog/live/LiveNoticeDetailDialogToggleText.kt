package com.example.obs.player.ui.dialog.live

import android.view.View
import android.widget.TextView
import com.drake.brv.f_2
import com.example.obs.player.R

object LiveNoticeDetailDialogToggleText {
    operator fun invoke(holder: f_2.a_2, position: Int) {
        val text4View = holder.o(R.id.text4) as TextView
        val contentView = holder.o(R.id.tvContent) as TextView

        // Anything other than VISIBLE, including INVISIBLE, counts as hidden and switches text4
        // back on.
        if (text4View.visibility == View.VISIBLE) {
            text4View.visibility = View.GONE  // 隐藏第一个
            contentView.visibility = View.VISIBLE  // 显示第二个
        } else {
            text4View.visibility = View.VISIBLE   // 显示第一个
            contentView.visibility = View.GONE  // 隐藏第二个
        }
    }
}
