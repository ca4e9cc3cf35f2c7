/*
 * Handles the overlay-window permission outcome: a grant or a plain denial sets up the activity's
 * socket banner control, while a permanent denial opens the system permission screen instead.
 */
package com.example.obs.player.ui.activity.main

import com.drake.tooltip.toast
import com.example.obs.player.utils.languageString
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionResultCallback(private val mainActivity: MainActivity) : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // When the prompt can no longer be shown, the settings screen is the only route, and the
        // banner is not set up here.
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(
                mainActivity,
                "android.permission.SYSTEM_ALERT_WINDOW"
            )
        } else {
            toast(languageString("app.permission.system.window.hint"))
            mainActivity.initSocketBannerControl()
        }

    }

    override fun onGranted(
        permissions: MutableList<String>,
        allGranted: Boolean
    ) {
        mainActivity.initSocketBannerControl()
    }
}
