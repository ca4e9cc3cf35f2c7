package com.example.obs.player.ui.activity.live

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
     * The body is native.
     */
    external override fun invoke(it: OpenRedPacketBean)

}
