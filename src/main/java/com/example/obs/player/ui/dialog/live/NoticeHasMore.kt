package com.example.obs.player.ui.dialog.live

import com.drake.brv.BindingAdapter
import com.example.obs.player.model.NotificationDetailModel

class NoticeHasMore(private val response: NotificationDetailModel) : (BindingAdapter) -> Boolean {
    override fun invoke(adapter: BindingAdapter): Boolean {
        // More pages remain while the adapter holds fewer records than the server total (its
        // header row not counted).
        return (adapter.models?.size ?: 0) < response.total
    }
}
