package com.example.obs.player.ui.activity.mine

import com.drake.channel.sendEvent
import com.drake.net.Post
import com.example.obs.player.model.UserCenterData
import kotlinx.coroutines.CoroutineScope

/** Fetches the signed-in user's page and hands it to the screens that show it (receiveUserCenterEvent). */
suspend fun CoroutineScope.refreshUserCenter(): UserCenterData =
    Post<UserCenterData>("/plr/grcen/user-center").await().also { sendEvent(it) }
