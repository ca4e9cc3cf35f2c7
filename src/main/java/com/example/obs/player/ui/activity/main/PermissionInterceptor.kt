/*
 * Puts the main activity's permission explanation in front of every request, so the default
 * request starts only when the activity runs the passed block.
 */
package com.example.obs.player.ui.activity.main

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor

class PermissionInterceptor(private val mainActivity: MainActivity) :OnPermissionInterceptor{
    /**
     * 申请权限
     */
    override fun launchPermissionRequest( activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?) {
        // 权限申请说明
        mainActivity.showPermissionRequestTips {
            // Calls the interface's default implementation from inside the lambda, keeping the
            // real request behind the tips.
            super.launchPermissionRequest(activity, allPermissions, callback)
        }
    }
}
