package com.example.obs.player.ui.dialog

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.obs.player.model.GameRateData
import kotlinx.coroutines.CoroutineScope

/**
 * 游戏比率列表请求
 */
internal suspend fun CoroutineScope.fetchGameRates(url: String, tag: Any?, block: (BodyRequest.() -> Unit)?) =
    Post<List<GameRateData>>(url, tag, block)
