package com.example.obs.player.component.player.live

import android.view.View
import com.example.obs.player.model.MqttBroadcastModel

/** A tap on a gift broadcast goes to the room the gift was sent in. */
class BroadcastClickListener(private val msg: MqttBroadcastModel, private val manager: LiveManager) : View.OnClickListener {
    override fun onClick(v: View) {
        // An empty anchor id or the room already shown does nothing. With no room info yet, any
        // anchor id enters.
        if (msg.result.anchorId.isNotEmpty() && msg.result.anchorId != manager.roomInfoNew?.anchorId) {
            manager.activity.enterRoom(msg.result.anchorId)
        }
    }
}
