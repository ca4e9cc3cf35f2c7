/*
 * Finishes the activity hosting the live room layout when tapped; the root view's context must be
 * an Activity, or the cast throws ClassCastException.
 */
package com.example.obs.player.ui.activity.live;

import android.app.Activity;
import android.view.View;

import com.example.obs.player.databinding.LayoutLiveRoomBinding;
import com.nmmedit.protect.NativeUtil;

public final class LiveRoomCloseClickListener implements View.OnClickListener {
    public final LayoutLiveRoomBinding binding;

    static {
        NativeUtil.classes2Init0(72);
    }

    public LiveRoomCloseClickListener(LayoutLiveRoomBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) binding.getRoot().getContext()).finish();
    }
}
