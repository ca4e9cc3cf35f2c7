package com.example.obs.player.service

import com.drake.net.Post
import com.drake.net.utils.scopeNet

/**
 * Reports user actions ([HeartBeatEventEnum] indexes) to the server as they happen.
 */
object HeartBeatThread {
    /**
     * Returns at once; the post runs in its own scope, with no retry.
     */
    fun reportEvent(index: Int) {
        scopeNet {
            Post<String?>("/plr/grcen/heartbeat/event") { json("event" to index) }.await()
        }
    }
}
