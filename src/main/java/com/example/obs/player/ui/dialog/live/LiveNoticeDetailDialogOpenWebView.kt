/*
 * On a row click, opens the Record's url, title and content in a LiveNoticeWebViewDialog, except
 * when the dialog's type is 3.
 */
package com.example.obs.player.ui.dialog.live

import com.drake.brv.BindingAdapter
import com.example.obs.player.model.NotificationDetailModel

class LiveNoticeDetailDialogOpenWebView(
    private val dialog: LiveNoticeDetailDialog,
    private val title: String,
) {
    operator fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (3 != dialog.type) {
            val record: NotificationDetailModel.Record =
                holder.getModel<NotificationDetailModel.Record>()
            // Skipped while the dialog is detached; childFragmentManager nests the web dialog
            // under this one.
            if (dialog.activity != null) {
                LiveNoticeWebViewDialog.newInstance(record.url, title, record.content)
                    .show(dialog.childFragmentManager, null)
            }
        }
    }
}
