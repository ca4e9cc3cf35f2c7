package com.example.obs.player.ui.activity.live;

import android.view.View;

import com.example.obs.player.databinding.LayoutLiveRoomBinding;
import com.nmmedit.protect.NativeUtil;

/**
 * Keeps the live room binding, which holds its views alive for as long as the listener stays
 * attached.
 */
public final class LiveRoomSendClickListener implements View.OnClickListener {
    public final LayoutLiveRoomBinding binding;

    static {
        NativeUtil.classes2Init0(102);
    }

    public LiveRoomSendClickListener(LayoutLiveRoomBinding binding) {
        this.binding = binding;
    }

    // 实现位于 native 层
    @Override
    public final native void onClick(View view);
}
