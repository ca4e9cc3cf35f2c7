/*
 * Carries one ActivitiesActivity, fixed at construction, into run(); before any instance is built,
 * loading the class calls NativeUtil.classes2Init0 with its number.
 */
package com.example.obs.player.ui.activity.live;

import com.nmmedit.protect.NativeUtil;

public final class ActivitiesActivitySyncRunnable implements Runnable {
    public final ActivitiesActivity activity;

    static {
        NativeUtil.classes2Init0(91);
    }

    public ActivitiesActivitySyncRunnable(ActivitiesActivity activity) {
        this.activity = activity;
    }

    // 实现位于 native 层
    @Override
    public final native void run();
}
