/*
 * Forwards app-wide start and stop events to the main screen's banner control, if it exists; other
 * lifecycle events are ignored.
 */
package com.example.obs.player.ui.activity.main

import com.example.obs.player.interfaces.MyActivityLifecycleCallbacks

fun MainActivity.handleAppLifecycle(status: MyActivityLifecycleCallbacks.AppLifecycle) {
    when (status) {
        MyActivityLifecycleCallbacks.AppLifecycle.ON_START -> bannerControl?.appOnStart()
        MyActivityLifecycleCallbacks.AppLifecycle.ON_STOP -> bannerControl?.appOnStop()
        else -> {}
    }
}
