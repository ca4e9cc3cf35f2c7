/*
 * Shares the live room as plain text through Android's ACTION_SEND chooser, built from the room
 * title and anchor name shown in the layout at tap time.
 */
package com.example.obs.player.ui.activity.live;

import android.content.Intent;
import android.view.View;

import com.example.obs.player.databinding.LayoutLiveRoomBinding;
import com.nmmedit.protect.NativeUtil;

public final class LiveRoomShareClickListener implements View.OnClickListener {
    public final LayoutLiveRoomBinding binding;

    static {
        NativeUtil.classes2Init0(79);
    }

    public LiveRoomShareClickListener(LayoutLiveRoomBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Shares the room's title and anchor through the system's share sheet.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, binding.tvRoomTitle.getText() + " - " + binding.tvAnchorName.getText());
        // The text is title, " - ", then anchor name: "Music" and "Host" give "Music - Host". A
        // null chooser title leaves the heading to the system; the chooser starts from the tapped
        // view's context.
        view.getContext().startActivity(Intent.createChooser(send, null));
    }
}
