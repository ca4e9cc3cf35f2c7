package com.example.obs.player.ui.activity.live

import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.component.data.OpenRedPacketBean
import com.example.obs.player.constant.showLoginTips
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.example.obs.player.vm.ActivityEntity
import com.nmmedit.protect.NativeUtil

/**
 * 开红包—点击事件，带活动信息
 */
internal class RedPacketOpenClick(
        private val binding: LayoutLiveRoomBinding,
        private val activity: PlayerVideoSlideActivity,
        private val entity: ActivityEntity
) : (View?) -> Unit {
    companion object {
        init {
            NativeUtil.classes2Init0(5)
        }
    }

    /**
     * The open button: a signed-in user opens the red packet, and its answer goes to
     * [OpenRedPacketHandler]. The button waits while the answer comes. The View may be null.
     */
    override fun invoke(view: View?) {
        showLoginTips {
            // Disabled before the request so a second tap cannot send another open while the first
            // waits.
            binding.btnRedPacketOpen.isEnabled = false
            // Bound to the activity's life, so the request is dropped if the activity goes away.
            activity.scopeNetLife {
                // The activity's id is the only field sent.
                val bean = Post<OpenRedPacketBean>("/plr/zbliv/red-packet/open") {
                    json("activityId" to entity.id)
                }.await()
                // Reached only if the request succeeded, with the answer already parsed as
                // OpenRedPacketBean.
                OpenRedPacketHandler(activity, entity).invoke(bean)
            }.finally { binding.btnRedPacketOpen.isEnabled = true }
        }
    }
}
