/*
 * Retries entering the current room when tapped, taking the anchor id from the activity's view
 * model at tap time.
 */
package com.example.obs.player.ui.activity.live;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

public final class PlayerVideoSlideClickListener implements View.OnClickListener {
    public final PlayerVideoSlideActivity activity;

    static {
        NativeUtil.classes2Init0(104);
    }

    public PlayerVideoSlideClickListener(PlayerVideoSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Tries the room entry again.
        String anchorId = activity.getMViewModel().getAnchorId();
        // A null anchor id is passed as an empty string, so enterRoom never gets null from here.
        activity.enterRoom(anchorId == null ? "" : anchorId);
    }
}
