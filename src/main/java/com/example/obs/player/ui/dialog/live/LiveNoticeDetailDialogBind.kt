/*
 * Fills each notice row as the list binds it: String rows get their text, event rows get title,
 * time and an alarm icon, and business rows get title, time and content in two views that
 * LiveNoticeDetailDialogToggleText swaps. Colors are set on every bind, so a recycled row is
 * always restyled.
 */
package com.example.obs.player.ui.dialog.live

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.obs.player.model.NotificationDetailModel
import com.drake.brv.BindingAdapter
import com.example.obs.player.R
import com.example.obs.player.databinding.ItemNotificationBusinessDetailBinding
import com.example.obs.player.databinding.ItemNotificationEventBinding

/**
 * Holds the dialog only to reach its context and resources for the time icon.
 */
class LiveNoticeDetailDialogBind(
    private val dialog: LiveNoticeDetailDialog,
) {
    operator fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Dispatches on the layout id chosen by LiveNoticeDetailDialogItemLayout or
        // LiveNoticeDetailDialogNoMoreLayout.
        val record = holder.getModel<Any?>() as? NotificationDetailModel.Record
        when (holder.itemViewType) {
            // A String row (the empty header, the last page's "no more") shows its own text.
            R.layout.item_notice_no_more_data -> (holder.itemView as TextView).text = holder.getModel<String>()
            R.layout.item_notification_event -> {
                // A null binding skips every later line of this branch.
                val binding = holder.getBinding<androidx.databinding.ViewDataBinding>() as ItemNotificationEventBinding?
                binding?.tvTitle?.text = record?.title
                binding?.tvTime?.text = record?.createTime
                binding?.itemNotice?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1f212c"))
                binding?.tvTitle?.setTextColor(Color.WHITE)
                binding?.tvTime?.setTextColor(Color.parseColor("#999999"))

                // Throws if the dialog is no longer attached, since context is then null.
                val drawable = ContextCompat.getDrawable(dialog.context!!, R.drawable.ic_time_alarm)
                val size = dialog.resources.getDimensionPixelSize(R.dimen.dp_12)

                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first or the icon gets no size.
                drawable?.setBounds(0, 0, size, size)

                binding?.tvTime?.setCompoundDrawables(drawable, null, null, null)

                binding?.tvTime.also {
                    it?.compoundDrawablePadding = dialog.resources.getDimensionPixelSize(R.dimen.dp_5)
                }

            }

            R.layout.item_notification_business_detail -> {
                val binding = holder.getBinding<androidx.databinding.ViewDataBinding>() as ItemNotificationBusinessDetailBinding?
                binding?.text2?.text = record?.title
                binding?.text3?.text = record?.createTime
                // The same content goes into text4 and tvContent, so the toggle only changes which
                // view shows it.
                binding?.text4?.text = record?.content
                binding?.tvContent?.text = record?.content
                binding?.itemNotice?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1f212c"))
                binding?.viewLine?.setBackgroundColor(Color.parseColor("#0fffffff"))

                binding?.text2?.setTextColor(Color.WHITE)
                binding?.text3?.setTextColor(Color.WHITE)
                binding?.text4?.setTextColor(Color.WHITE)
            }

        }
    }
}
