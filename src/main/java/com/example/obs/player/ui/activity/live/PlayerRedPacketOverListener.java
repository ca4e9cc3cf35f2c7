/*
 * Bridges RedPacketDialog's over callback to PlayerVideoSlideActivity: the ActivityEntity the
 * dialog reports is passed unchanged to showOpenRedPacket on the activity captured at
 * construction.
 */
package com.example.obs.player.ui.activity.live;

import com.example.obs.player.ui.widget.dialog.RedPacketDialog;
import com.example.obs.player.vm.ActivityEntity;
import com.nmmedit.protect.NativeUtil;

public final class PlayerRedPacketOverListener implements RedPacketDialog.OnRedPacketOverListener {
    public final PlayerVideoSlideActivity activity;

    static {
        NativeUtil.classes2Init0(98);
    }

    public PlayerRedPacketOverListener(PlayerVideoSlideActivity activity) {
        this.activity = activity;
    }

    /** The red packet's wait is over: it is offered to open. */
    @Override
    public final void onRedPacketOver(ActivityEntity entity) {
        activity.showOpenRedPacket(entity);
    }
}
