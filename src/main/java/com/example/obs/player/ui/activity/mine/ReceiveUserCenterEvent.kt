package com.example.obs.player.ui.activity.mine

import com.drake.channel._channel
import com.example.obs.player.model.UserCenterData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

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
    // The subscription ends with the receiver, so a closed screen leaves none to fill up.
    _channel.openSubscription().consumeEach { bus ->
        // Events of any other type are skipped.
        val event = bus.event as? UserCenterData ?: return@consumeEach

        // With no tags, every UserCenterData event is delivered. Otherwise an event is delivered
        // only when bus.tag is one of the tags.
        if (tags.isEmpty() || bus.tag in tags) block(event)
    }
}
