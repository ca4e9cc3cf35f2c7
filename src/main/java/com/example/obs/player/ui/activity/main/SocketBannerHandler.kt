/*
 * Passes socket banner messages to the banner control, but only while the user is logged in.
 */
package com.example.obs.player.ui.activity.main

import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.SocketBannerBean

fun MainActivity.handleSocketBanner(socketBannerBean: SocketBannerBean) {
    if (UserConfig.isLogin()) {
        bannerControl?.addMsg(socketBannerBean)
    }
}
