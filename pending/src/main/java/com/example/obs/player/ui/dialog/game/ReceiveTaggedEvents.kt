package com.example.obs.player.ui.dialog.game

import com.drake.channel.c_2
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
    val channel = c_2.a()
    val iterator = channel.n().iterator()
    while (iterator.b()) {
        val event = iterator.next()
        val data = event.a()
        // An empty tag list accepts every String event, and non-String payloads are always
        // skipped.
        if (data is String && (tags.isEmpty() || event.b().let { eventTag ->
                tags.any { it == eventTag }
            })) {
            // The block runs in sequence for each match, so a slow block delays the events after
            // it.
            block.invoke(this, data)
        }
    }
}
