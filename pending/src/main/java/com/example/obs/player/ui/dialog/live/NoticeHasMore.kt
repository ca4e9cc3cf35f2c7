package com.example.obs.player.ui.dialog.live

import com.drake.brv.f_2
import com.example.obs.player.model.NotificationDetailModel

class NoticeHasMore(private val response: NotificationDetailModel) : (f_2) -> Boolean {
    override fun invoke(adapter: f_2): Boolean {
        // More pages remain while the adapter holds fewer items than the server total.
        return adapter.itemCount < response.total
    }
}
