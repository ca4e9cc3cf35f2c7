package com.example.obs.player.ui.dialog.game

import com.drake.channel._channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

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
    val subscription = channel.openSubscription()
    // The subscription ends with the receiver, so a closed dialog leaves none to fill up.
    coroutineContext.job.invokeOnCompletion { subscription.cancel() }
    val iterator = subscription.iterator()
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
