// Stand-in for the XXPermissions library (not served): what runs before the system is asked; by
// default it asks at once.
package com.hjq.permissions

import android.app.Activity

interface OnPermissionInterceptor {
    fun launchPermissionRequest(activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?) {
        PermissionRequest(activity, allPermissions, callback).launch()
    }
}
