package com.example.obs.player.ui.dialog.game

import com.drake.channel._channel
import kotlinx.coroutines.CoroutineScope

/**
 * Receive tagged events helper
 *
 * 只处理内容为 String 且标签匹配（或未指定标签）的事件
 */
suspend fun CoroutineScope.receiveTaggedEvents(
    vararg tags: String,
    block: suspend CoroutineScope.(Any?) -> Unit
) {
    val channel = _channel
    val iterator = channel.openSubscription().iterator()
    while (iterator.hasNext()) {
        val event = iterator.next()
        val data = event.event
        // An empty tag list accepts every String event, and non-String payloads are always
        // skipped.
        if (data is String && (tags.isEmpty() || event.tag.let { eventTag ->
                tags.any { it == eventTag }
            })) {
            // The block runs in sequence for each match, so a slow block delays the events after
            // it.
            block.invoke(this, data)
        }
    }
}
