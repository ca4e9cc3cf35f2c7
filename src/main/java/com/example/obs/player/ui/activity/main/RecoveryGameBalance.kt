/*
 * Sends the balance-recovery request and suspends until it completes, discarding the response.
 */
package com.example.obs.player.ui.activity.main

import com.drake.net.Post
import kotlinx.coroutines.coroutineScope

/**
 * 恢复游戏余额
 */
internal suspend fun MainActivity.recoveryGameBalance() {
    coroutineScope {
        Post<Any?>("/plr/game/recovery-member-balance").await()
    }
}
