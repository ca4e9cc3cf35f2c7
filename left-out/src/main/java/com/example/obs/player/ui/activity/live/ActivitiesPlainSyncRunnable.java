/*
 * Runnable with no fields; its static block passes this class's number to
 * NativeUtil.classes2Init0.
 */
package com.example.obs.player.ui.activity.live;

import com.nmmedit.protect.NativeUtil;

public final class ActivitiesPlainSyncRunnable implements Runnable {

    static {
        NativeUtil.classes2Init0(90);
    }

    // 实现位于 native 层
    @Override
    public final native void run();
}
