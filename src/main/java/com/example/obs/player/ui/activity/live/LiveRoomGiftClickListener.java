/*
 * Opens the gift flow from the live room layout: the PlayerVideoSlideActivity is taken from the
 * root view's context and its liveManager is handed to a SendGiftAction.
 */
package com.example.obs.player.ui.activity.live;

import android.view.View;

import com.example.obs.player.component.player.live.SendGiftAction;
import com.example.obs.player.databinding.LayoutLiveRoomBinding;
import com.nmmedit.protect.NativeUtil;

public final class LiveRoomGiftClickListener implements View.OnClickListener {
    public final LayoutLiveRoomBinding binding;

    static {
        NativeUtil.classes2Init0(76);
    }

    public LiveRoomGiftClickListener(LayoutLiveRoomBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Opens the gift panel of the room the activity runs.
        PlayerVideoSlideActivity activity = (PlayerVideoSlideActivity) binding.getRoot().getContext();
        // A new SendGiftAction is built on every tap and invoked at once; nothing is kept between
        // taps, so each tap works on the liveManager as it is at that moment.
        new SendGiftAction(activity.liveManager).invoke();
    }
}
