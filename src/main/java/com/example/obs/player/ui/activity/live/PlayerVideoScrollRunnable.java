/*
 * Defers a slide of PlayerVideoSlideActivity: run() passes the direction of the stored ScrollEvent
 * to activity.slide, so the direction is read when the runnable runs, not when it is built.
 */
package com.example.obs.player.ui.activity.live;

import com.example.obs.player.model.event.ScrollEvent;
import com.nmmedit.protect.NativeUtil;

public final class PlayerVideoScrollRunnable implements Runnable {
    public final PlayerVideoSlideActivity activity;
    public final ScrollEvent event;

    static {
        NativeUtil.classes2Init0(81);
    }

    public PlayerVideoScrollRunnable(PlayerVideoSlideActivity activity, ScrollEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.slide(event.getDirection());
    }
}
