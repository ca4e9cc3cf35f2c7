/*
 * Handles a back tap in the live room layout: it reads the LiveRoomViewModel from the binding,
 * then either clears its landscape flag or finishes the activity that owns the root view.
 */
package com.example.obs.player.ui.activity.live;

import android.app.Activity;
import android.view.View;

import com.example.obs.player.databinding.LayoutLiveRoomBinding;
import com.nmmedit.protect.NativeUtil;
import com.example.obs.player.vm.LiveRoomViewModel;

public final class LiveRoomBackClickListener implements View.OnClickListener {
    public final LayoutLiveRoomBinding binding;

    static {
        NativeUtil.classes2Init0(71);
    }

    public LiveRoomBackClickListener(LayoutLiveRoomBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // A null view model, or a landscape value that is null rather than TRUE, counts as
        // upright, so the tap finishes the activity; the root's context must be an Activity.
        LiveRoomViewModel viewModel = binding.getViewModel();
        // In landscape, back turns the room upright first; upright, it leaves the room.
        if (viewModel != null && Boolean.TRUE.equals(viewModel.isLandscape().getValue())) {
            viewModel.isLandscape().setValue(false);
        } else {
            ((Activity) binding.getRoot().getContext()).finish();
        }
    }
}
