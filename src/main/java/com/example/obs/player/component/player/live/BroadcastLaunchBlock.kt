/*
 * Feeds each SocketResponse from the given flow into a BroadcastCollector, suspending until the
 * flow completes or the caller is cancelled.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.model.danmu.SocketResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class BroadcastLaunchBlock(
    private val flow: Flow<SocketResponse>, private val manager: LiveManager
) {
    suspend fun collectBroadcasts(scope: CoroutineScope) {
        flow.collect(BroadcastCollector(scope, manager))
    }
}
