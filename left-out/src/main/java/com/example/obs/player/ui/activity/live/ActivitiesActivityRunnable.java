/*
 * Runnable bound to a single ActivitiesActivity through its final field; the class's static block
 * passes this class's own number to NativeUtil.classes2Init0.
 */
package com.example.obs.player.ui.activity.live;

import com.nmmedit.protect.NativeUtil;

public final class ActivitiesActivityRunnable implements Runnable {
    public final ActivitiesActivity activity;

    static {
        NativeUtil.classes2Init0(63);
    }

    public ActivitiesActivityRunnable(ActivitiesActivity activity) {
        this.activity = activity;
    }

    // 实现位于 native 层
    @Override
    public final native void run();
}
