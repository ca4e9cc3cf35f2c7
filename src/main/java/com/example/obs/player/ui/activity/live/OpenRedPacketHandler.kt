package com.example.obs.player.ui.activity.live

import android.view.View
import com.example.obs.player.component.data.OpenRedPacketBean
import com.example.obs.player.vm.ActivityEntity
import com.nmmedit.protect.NativeUtil

/**
 * Called with the result of opening a red packet for the given entity.
 */
internal class OpenRedPacketHandler(private val activity: PlayerVideoSlideActivity, private val entity: ActivityEntity) : (OpenRedPacketBean) -> Unit {

    companion object{
        init { NativeUtil.classes2Init0(114) }
    }

    /**
     * Shows what came of it: the amount taken now or before, or that the red packet is over. Either
     * way it is done with, so its entry leaves the room.
     */
    override fun invoke(result: OpenRedPacketBean) {
        when (result.status) {
            OpenRedPacketBean.GRABBED -> activity.showRedPacketGrab(result.amount)
            OpenRedPacketBean.PARTICIPATED -> activity.showRedPacketParticipated(result.amount)
            else -> activity.showRedPacketOver(result.status == OpenRedPacketBean.ENDED)
        }
        activity.binding.llActivities.findViewWithTag<View>(entity)?.let(activity.binding.llActivities::removeView)
    }

}
