/*
 * Sends the typed chat line in the live room: the text in etChat is trimmed, passed to the
 * activity's liveManager, then the field is cleared and the input row hidden.
 */
package com.example.obs.player.ui.activity.live;

import android.view.View;

import com.example.obs.player.databinding.LayoutLiveRoomBinding;
import com.nmmedit.protect.NativeUtil;

public final class LiveRoomSendClickListener implements View.OnClickListener {
    public final LayoutLiveRoomBinding binding;

    static {
        NativeUtil.classes2Init0(102);
    }

    public LiveRoomSendClickListener(LayoutLiveRoomBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        PlayerVideoSlideActivity activity = (PlayerVideoSlideActivity) binding.getRoot().getContext();
        // trim() makes a message of only spaces count as empty, and "  hi " is sent as "hi".
        String text = binding.etChat.getText().toString().trim();
        // Nothing is sent for an empty message; the input stays open.
        if (text.isEmpty()) return;
        activity.liveManager.sendChat(text);
        // The field is cleared and the input row hidden only after sendChat has been called, so an
        // empty message leaves both untouched.
        binding.etChat.setText("");
        binding.llInput.setVisibility(View.GONE);
    }
}
