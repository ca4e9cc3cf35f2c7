/*
 * Toggles following the current anchor from the live room layout by reaching the
 * PlayerVideoSlideActivity through the root view's context and calling its liveManager.
 */
package com.example.obs.player.ui.activity.live;

import android.view.View;

import com.example.obs.player.databinding.LayoutLiveRoomBinding;
import com.nmmedit.protect.NativeUtil;
import kotlin.Unit;

public final class LiveRoomFollowClickListener implements View.OnClickListener {
    public final LayoutLiveRoomBinding binding;

    static {
        NativeUtil.classes2Init0(77);
    }

    public LiveRoomFollowClickListener(LayoutLiveRoomBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        PlayerVideoSlideActivity activity = (PlayerVideoSlideActivity) binding.getRoot().getContext();
        // Invokes the function returned by getChangeAnchorFollowDebounce with Unit.INSTANCE,
        // Kotlin's no-value argument; the context must be a PlayerVideoSlideActivity or the cast
        // above throws.
        activity.liveManager.getChangeAnchorFollowDebounce().invoke(Unit.INSTANCE);
    }
}
