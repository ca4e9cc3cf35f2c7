package com.example.obs.player.ui.activity.anchor

import com.drake.net.scope.AndroidScope

/****************************
 * 请求结束后刷新界面
 ****************************/
internal fun AnchorInfoDetailsActivity.refreshOnFinally(scope: AndroidScope, e: Throwable? = null) {

    /** 刷新UI */
    refreshUI()
}
