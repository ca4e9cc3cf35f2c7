/*
 * Every String model uses the single no-more-data text row layout.
 */
package com.example.obs.player.ui.dialog.live

import com.example.obs.player.R

object LiveNoticeDetailDialogNoMoreLayout {
    operator fun invoke(model: String, position: Int): Int {
        return R.layout.item_notice_no_more_data
    }
}
