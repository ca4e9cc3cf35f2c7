package com.example.obs.player.interfaces

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.drake.channel.sendEvent

/**
 * Tells when the app comes to the front (its first activity started) and goes to the back (its
 * last activity stopped), as an [AppLifecycle] event on the channel.
 */
class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    enum class AppLifecycle { ON_START, ON_STOP }

    /**
     * Counts activities started and not yet stopped. ON_START goes out when the count leaves 0,
     * and ON_STOP when it returns to 0.
     */
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        // Compares the value before the increment.
        if (started++ == 0) sendEvent(AppLifecycle.ON_START)
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) sendEvent(AppLifecycle.ON_STOP)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
