/*
 * Once the interactive game or trend content has loaded, this hides the loading view and the cover
 * image on the UI thread and shows the trend web view. For virtual rooms it then, in a network
 * scope, calls sendGameTrendMessage on the web view, posts the live-game-content request and
 * passes the response's result field back to the web view.
 */
package com.example.obs.player.component.player.live

import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.utils.scopeNet

internal class LoadInteractiveGameOrTrendCallback(
    private val virtual: Boolean,
    private val manager: LiveManager
) : () -> Unit {
    override fun invoke() {
        manager.activity.runOnUiThread {
            manager.hideLoadingView()
            manager.binding.imgCover.visibility = View.GONE
            manager.binding.webTrend.visibility = View.VISIBLE
            Log.d("v54", "互动游戏或趋势加载完成")
        }
        if (virtual) {
            scopeNet {
                manager.binding.webTrend.sendGameTrendMessage()
                val res = Post<JSONObject>(
                    "/plr/zbliv/v2/public/live/live-game-content",
                    block = liveGameContentResult(manager)
                ).await()
                manager.binding.webTrend.receiveGameListFromAndroid(res.getString("result") ?: "")
            }
        }
    }
}
