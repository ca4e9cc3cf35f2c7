/*
 * Loads one page of notices for the dialog's type into the refresh layout, and after the last
 * non-empty page appends a "no more" text row.
 */
package com.example.obs.player.ui.dialog.live

import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.sendTag
import com.drake.net.Post
import com.example.obs.player.model.NotificationDetailModel
import com.example.obs.player.utils.languageString
import kotlinx.coroutines.CoroutineScope

class LiveNoticeDetailDialogInitDataLoad(
    private val dialog: LiveNoticeDetailDialog,
    private val layout: PageRefreshLayout,
) {
    suspend fun load(scope: CoroutineScope) {
        // Both channel tags are sent before every request, even one that later fails.
        sendTag("直播间刷新已读消息")
        sendTag("更新消息未读计数_事件")
        // The page number comes from layout.index and the page size is fixed at 30, e.g. type 2,
        // page 1 gives .../list/2/1/30.
        val res = scope.Post<NotificationDetailModel>("/plr/grcen/message/get/list/" + dialog.type + "/" + layout.index + "/30")
        // Suspends until the response arrives.
        val data: NotificationDetailModel = res.await()

        layout.addData(data.records, hasMore = NoticeHasMore(data))
        // After the last page, a row tells that no more notices follow.
        val adapter = dialog.binding.rv.bindingAdapter
        if (data.records.isNotEmpty() && !NoticeHasMore(data)(adapter)) adapter.addModels(listOf(languageString("notification.no.more")))

    }
}
