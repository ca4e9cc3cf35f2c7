/*
 * Follows the current anchor. A tap within three seconds of the last one only shows a wait
 * message. Otherwise the follow POST runs on the IO dispatcher and is awaited, then the model is
 * marked as followed and the fan count is bumped.
 */
package com.example.obs.player.ui.activity.anchor

import com.drake.net.internal.NetDeferred
import com.drake.tooltip.toast
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.toastLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/****************************
 * 关注主播
 ****************************/
internal suspend fun AnchorInfoDetailsActivity.followAnchor(coroutine: CoroutineScope) {

    /** 具有 3 秒延迟的防抖动 */
    val currentTimeMillis = System.currentTimeMillis()
    // lastClickTime is set before the request is sent, so a failed follow still starts the
    // three-second wait.
    if (currentTimeMillis - lastClickTime < 3000) {
        toast("follow.duration".languageString())
        return
    }
    lastClickTime = System.currentTimeMillis()

    /** 关注主播 */
    val path = "/plr/grcen/anchor-fans/${model.id}"
    // If the request throws, await rethrows it and the follow state below is left unchanged.
    NetDeferred(coroutine.async(Dispatchers.IO + SupervisorJob()) {
        postAnchorInfoDetails(path = path)
    }).await()

    /** 更新关注状态和当前粉丝数量 */
    model.focus = true
    model.notifyChange()
    anchorInfoDetails.fans = incFans(anchorInfoDetails.fans)

    /** 提示关注成功 */
    "follow.success".toastLanguage()
}
