package com.example.obs.player.ui.dialog.live

import com.drake.brv.PageRefreshLayout
import com.drake.channel.c_2
import com.drake.net.internal.NetDeferred
import com.example.obs.player.model.NotificationDetailModel
import kotlinx.coroutines.c1_2
import kotlinx.coroutines.j_2
import kotlinx.coroutines.m1_2
import kotlinx.coroutines.r3_2
import kotlinx.coroutines.u0_2

class LiveNoticeDetailDialogInitDataLoad(
    private val dialog: LiveNoticeDetailDialog,
    private val layout: PageRefreshLayout,
) {
    suspend fun load(scope: u0_2) {
        c_2.p("直播间刷新已读消息")
        c_2.p("更新消息未读计数_事件")
        val res: c1_2<*> =
            NetDeferred(j_2.b(scope, m1_2.c() + r3_2.c(null, 1, null), null, LiveNoticeDetailDialogInitDataPost("/plr/grcen/message/get/list/" + dialog.type + "/" + layout.index + "/30", null, null, null), 2, null))
        // Suspends until the response arrives; the cast fails if the result is not a
        // NotificationDetailModel.
        val data: NotificationDetailModel = res.await() as NotificationDetailModel

        PageRefreshLayout.a1(layout, data.records, null, null, LiveNoticeDetailDialogInitDataItems(data), 6, null)

    }
}
