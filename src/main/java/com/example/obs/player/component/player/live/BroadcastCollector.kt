/*
 * Turns socket broadcast messages into on-screen banners for the live room, but only in portrait.
 * Messages with cmd 97001 are parsed with Gson and shown on the spin banner. All others are
 * decoded as gift broadcasts and played as an animation. Each path hides the other path's view
 * first.
 */
package com.example.obs.player.component.player.live

import android.view.View
import com.example.obs.player.component.net.MyJsonConverter
import com.example.obs.player.model.MqttBroadcastModel
import com.example.obs.player.model.danmu.LuckySpinWheelWin
import com.example.obs.player.model.danmu.SocketResponse
import com.example.obs.player.model.gson
import com.example.obs.player.model.isPortrait
import com.example.obs.player.utils.playAnimationAwait
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

class BroadcastCollector(
    private val scope: CoroutineScope,
    private val manager: LiveManager
) : FlowCollector<SocketResponse> {

    /**
     * Because emit suspends until a gift animation finishes, broadcasts are handled one at a time
     * and the next message waits.
     */
    override suspend fun emit(value: SocketResponse) {
        // Messages that arrive in landscape are dropped, not queued for later.
        if (!manager.activity.isPortrait()) {
            return
        }
        if (value.cmd == 97001) {
            // 幸运转盘
            val msg =
                try {
                    // A parse exception or a null result ends handling without showing a banner.
                    gson.fromJson(value.orgMsg, LuckySpinWheelWin::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } ?: return
            manager.binding.animateBroadcast.visibility = View.GONE
            manager.binding.animateSpinBanner.setOnBannerClickListener(
                SpinBannerClickListener(manager)
            )
            manager.binding.animateSpinBanner.startEnterAnimation(msg.message)
        } else {
            // 礼物广播
            val msg = value.orgMsg.runCatching {
                MyJsonConverter.jsonDecoder.decodeFromString<MqttBroadcastModel>(this)
            }.getOrNull() ?: return
            manager.binding.animateBroadcast.setOnClickListener(
                BroadcastClickListener(msg, manager)
            )
            manager.binding.animateSpinBanner.visibility = View.GONE
            manager.binding.animateBroadcast.visibility = View.VISIBLE
            // Wrapped so that a failed animation still reaches the hide step below.
            runCatching {
                manager.binding.animateBroadcast.playAnimationAwait(
                    msg.result.animationUrl,
                    msg.getSVGADynamicEntity(),
                )
            }
            // 播放结束（或失败）后隐藏广播动画
            manager.binding.animateBroadcast.visibility = View.GONE
            manager.binding.animateBroadcast.animate()
        }
    }
}
