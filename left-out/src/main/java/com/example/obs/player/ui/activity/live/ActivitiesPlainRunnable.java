/*
 * Stateless Runnable; loading the class calls NativeUtil.classes2Init0 with its own number before
 * run().
 */
package com.example.obs.player.ui.activity.live;

import com.nmmedit.protect.NativeUtil;

public final class ActivitiesPlainRunnable implements Runnable {

    static {
        NativeUtil.classes2Init0(86);
    }

    // 实现位于 native 层
    @Override
    public final native void run();
}
