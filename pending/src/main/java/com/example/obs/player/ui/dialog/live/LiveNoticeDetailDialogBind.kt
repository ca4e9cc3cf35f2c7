package com.example.obs.player.ui.dialog.live

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.d_2
import com.drake.brv.f_2
import com.example.obs.player.R
import com.example.obs.player.databinding.ItemNotificationBusinessDetailBinding
import com.example.obs.player.databinding.ItemNotificationEventBinding

class LiveNoticeDetailDialogBind(
    private val dialog: LiveNoticeDetailDialog,
) {
    operator fun invoke(holder: f_2.a_2) {
        // Dispatches on the layout id chosen by LiveNoticeDetailDialogItemLayout; other view types
        // are left unstyled.
        when (holder.itemViewType) {
            R.layout.item_notification_event -> {
                val binding = holder.q() as ItemNotificationEventBinding?
                binding?.itemNotice?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1f212c"))
                binding?.tvTitle?.setTextColor(Color.WHITE)
                binding?.tvTime?.setTextColor(Color.parseColor("#999999"))

                // Throws if the dialog is no longer attached to a context.
                val drawable = d_2.getDrawable(dialog.context!!, R.drawable.ic_time_alarm)
                val size = dialog.resources.getDimensionPixelSize(R.dimen.dp_12)

                // Compound drawables need explicit bounds; without them the icon is not drawn.
                drawable?.setBounds(0, 0, size, size)

                binding?.tvTime?.setCompoundDrawables(drawable, null, null, null)

                // Padding separates the alarm icon from the time text.
                binding?.tvTime.also {
                    it?.compoundDrawablePadding = dialog.resources.getDimensionPixelSize(R.dimen.dp_5)
                }

            }

            R.layout.item_notification_business_detail -> {
                val binding = holder.q() as ItemNotificationBusinessDetailBinding?
                binding?.itemNotice?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1f212c"))
                binding?.viewLine?.setBackgroundColor(Color.parseColor("#0fffffff"))

                binding?.text2?.setTextColor(Color.WHITE)
                binding?.text3?.setTextColor(Color.WHITE)
                binding?.text4?.setTextColor(Color.WHITE)
            }

        }
    }
}
