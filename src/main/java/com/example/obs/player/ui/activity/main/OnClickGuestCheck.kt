/*
 * Click handler that always switches the main activity to page 4, then for a guest who has logged
 * in before asks the server whether the player is a visitor and shows a tip dialog on a true
 * answer.
 */
package com.example.obs.player.ui.activity.main

import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.model.VisitorModel

/**
 * 满足如下条件，则获取游客测看当前状态
 * 1.游客登录显示，2.是否登录过系统isOnceLogin,
 * */
class OnClickGuestCheck(private val activity: MainActivity):()->Unit{
    override fun invoke() {
        activity.setCurrentItem(4)
        if (AppConfig.isGuestLogin && AppConfig.onceLogin && AppConfig.isGuestFirst) {
            activity.scopeNetLife {
                val httpVisitorModel = Post<VisitorModel>("/plr/grcen/players/is-visitor").await()
                if(httpVisitorModel.result){
                    // Cleared only on a true result, so a false answer lets the next click ask
                    // again.
                    AppConfig.isGuestFirst = false
                    activity.showTipDialog()
                }
            }
        }
    }
}
