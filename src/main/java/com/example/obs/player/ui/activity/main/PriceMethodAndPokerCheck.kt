/*
 * Syncs the stored pricing method with the login state, then reloads the poker list when that
 * list's pricing method no longer matches.
 */
package com.example.obs.player.ui.activity.main

import android.text.TextUtils
import com.drake.channel.sendTag
import com.drake.net.Post
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.PriceMethodData
import kotlinx.coroutines.coroutineScope

/**
 * 计价方式和扑克牌检测
 */
internal suspend fun MainActivity.priceMethodAndPokerCheck() {
    if (!UserConfig.isLogin()) {
        // 未登录  设置计价方式为金币
        UserConfig.setPriceMethod(UserConfig.GOLD)
    } else {
        // 已经登陆,获取计价方式(设置)
        val priceMethod = coroutineScope {
            // If the request fails, await throws and the rest of this function is skipped.
            Post<PriceMethodData>("/plr/vuubo/setting-valuation/get").await()
        }
        // The comparison must run before the new value is stored, so the tag is sent only when the
        // server's code differs.
        if (priceMethod.code != UserConfig.getPriceMethod().code) {
            // 通知计价方式变更
            sendTag("修改计价方式")
        }
        UserConfig.setPriceMethod(priceMethod)
        // 重新拉取用户信息
        if (UserConfig.getUserData().txPin.isNullOrEmpty()) {
            UserConfig.fetch()
        }
    }
    // 判断是否切换下
    if (!TextUtils.equals(pokerList.priceMethod, UserConfig.getPriceMethod().code)) {
        // 刷新牌型列表
        loadPokerList()
    }
}
