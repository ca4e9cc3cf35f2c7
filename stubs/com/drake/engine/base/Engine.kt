// Stand-in for the com.drake engine library (not served): the application and the activity on top.
package com.drake.engine.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

lateinit var app: Application

private val activities = ArrayList<Activity>()

/** The activity on top of the app's stack, or null when none is open. */
val topActivity: AppCompatActivity?
    get() = synchronized(activities) { activities.lastOrNull() as? AppCompatActivity }

object Engine {
    fun initialize(application: Application) {
        app = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                synchronized(activities) { activities.add(activity) }
            }

            override fun onActivityResumed(activity: Activity) {
                synchronized(activities) { activities.remove(activity); activities.add(activity) }
            }

            override fun onActivityDestroyed(activity: Activity) {
                synchronized(activities) { activities.remove(activity) }
            }

            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
    }
}
