/*
 * Switches the live room to another anchor when the change-room button is tapped, using the
 * activity and the ChangeLiveRoomEvent captured at construction; the event's anchor id is read at
 * tap time.
 */
package com.example.obs.player.ui.activity.live;

import android.view.View;

import com.example.obs.player.databinding.LayoutLiveRoomBinding;
import com.example.obs.player.model.event.ChangeLiveRoomEvent;
import com.nmmedit.protect.NativeUtil;

public final class LiveRoomChangeClickListener implements View.OnClickListener {
    public final LayoutLiveRoomBinding binding;
    public final PlayerVideoSlideActivity activity;
    public final ChangeLiveRoomEvent event;

    static {
        NativeUtil.classes2Init0(99);
    }

    public LiveRoomChangeClickListener(LayoutLiveRoomBinding binding, PlayerVideoSlideActivity activity, ChangeLiveRoomEvent event) {
        this.binding = binding;
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        // The button is hidden first, then the event's anchor id goes to enterRoom; the button
        // stays hidden afterwards unless other code shows it again.
        binding.btnChangeRoom.setVisibility(View.GONE);
        activity.enterRoom(event.getAnchorId());
    }
}
