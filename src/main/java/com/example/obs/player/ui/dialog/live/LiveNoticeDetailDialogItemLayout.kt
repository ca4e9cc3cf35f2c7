/*
 * Picks the row layout for a Record: type 3 gets the business detail layout, every other type the
 * event layout.
 */
package com.example.obs.player.ui.dialog.live

import com.example.obs.player.R
import com.example.obs.player.model.NotificationDetailModel

object LiveNoticeDetailDialogItemLayout {
    operator fun invoke(data: NotificationDetailModel.Record, position: Int): Int {
        return if (data.type == 3) R.layout.item_notification_business_detail else R.layout.item_notification_event
    }
}
