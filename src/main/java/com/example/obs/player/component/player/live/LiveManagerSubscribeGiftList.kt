/*
 * Suspends while GiftAndToyListProvider reloads the gift list and then, only when UserConfig
 * reports a login, the toy list.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.GiftAndToyListProvider

/**
 * 刷新礼物列表，已登录时同时刷新玩具列表
 */
internal suspend fun LiveManager.subscribeGiftList() {
    GiftAndToyListProvider.getGiftList(true)
    if (UserConfig.isLogin()) {
        GiftAndToyListProvider.getToyList(true)
    }
}
