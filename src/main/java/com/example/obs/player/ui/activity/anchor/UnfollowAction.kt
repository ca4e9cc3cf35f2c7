/*
 * Handles an unfollow tap by sending a DELETE request inside a dialog scope and updating state
 * held on the activity (lastClickTime, model, anchorInfoDetails). refreshUI runs in finally after
 * success, failure or a throttled tap.
 */
package com.example.obs.player.ui.activity.anchor

import com.drake.net.Delete
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.toast
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.toastLanguage

import kotlinx.serialization.json.JsonObject

// 取关：3 秒内重复点击只提示；否则发送取关请求，成功后置为未关注、扣减 fans 并提示，最后刷新 UI
internal class UnfollowAction(
    private val activity: AnchorInfoDetailsActivity
) : () -> Unit {
    override fun invoke() {
        activity.scopeDialog {
            // Example: a tap 2500 ms after the last accepted one only shows the hint and leaves
            // lastClickTime unchanged.
            if (System.currentTimeMillis() - activity.lastClickTime < 3000L) {
                toast(languageString("follow.duration"))
                return@scopeDialog
            }
            // Set before the request, so a failed request still blocks retries for 3 seconds.
            activity.lastClickTime = System.currentTimeMillis()
            Delete<JsonObject>("/plr/grcen/anchor-fans/${activity.model.id}").await()
            activity.model.focus = false
            activity.model.notifyChange()
            activity.anchorInfoDetails.fans = activity.decFans(activity.anchorInfoDetails.fans)
            toastLanguage("follow.cancel")
        }.finally {
            activity.refreshUI()
        }
    }
}
