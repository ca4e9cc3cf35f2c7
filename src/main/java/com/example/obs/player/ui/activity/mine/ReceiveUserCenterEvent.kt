package com.example.obs.player.ui.activity.mine

import com.drake.channel._channel
import com.example.obs.player.model.UserCenterData
import kotlinx.coroutines.CoroutineScope

/**
 * 接收 [UserCenterData] 类型的消息.
 *
 * @param tags 可以指定 tags 来过滤接受的消息.
 * @param block 接收到事件回调.
 */
suspend fun CoroutineScope.receiveUserCenterEvent(
    vararg tags: String,
    block: suspend CoroutineScope.(UserCenterData) -> Unit
) {
    for (bus in _channel.openSubscription()) {
        // Events of any other type are skipped.
        val event = bus.event as? UserCenterData ?: continue

        // With no tags, every UserCenterData event is delivered. Otherwise an event is delivered
        // only when bus.tag is one of the tags.
        if (tags.isEmpty() || bus.tag in tags) block(event)
    }
}
