// Stand-in for the XXPermissions library (not served): permission requests through Android's own
// API. The overlay permission (SYSTEM_ALERT_WINDOW) is asked through its settings page; the others
// through the system's permission dialog.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class XXPermissions private constructor(private val activity: Activity) {
    private val permissions = mutableListOf<String>()
    private var interceptor: OnPermissionInterceptor = object : OnPermissionInterceptor {}

    fun permission(vararg permissions: String) = apply { this.permissions += permissions }

    fun interceptor(interceptor: OnPermissionInterceptor) = apply { this.interceptor = interceptor }

    /** Reports at once when all are granted; else the interceptor decides when the system is asked. */
    fun request(callback: OnPermissionCallback?) {
        if (isGranted(activity, permissions)) callback?.onGranted(permissions.toMutableList(), true)
        else interceptor.launchPermissionRequest(activity, permissions.toMutableList(), callback)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = XXPermissions(activity)

        @JvmStatic
        fun isGranted(context: Context, permissions: List<String>) = permissions.all { isGranted(context, it) }

        internal fun isGranted(context: Context, permission: String) =
            if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) Settings.canDrawOverlays(context)
            else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** Opens the settings page where the user can grant [permission] by hand. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permission: String) {
            activity.startActivity(settingsIntent(activity, permission))
        }

        internal fun settingsIntent(activity: Activity, permission: String) = Intent(
            if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) Settings.ACTION_MANAGE_OVERLAY_PERMISSION
            else Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + activity.packageName),
        )
    }
}

/** One request to the system: granted ones reported together, refused ones together. */
internal class PermissionRequest(
    private val activity: Activity,
    private val permissions: MutableList<String>,
    private val callback: OnPermissionCallback?,
) {
    fun launch() {
        val registry = (activity as ComponentActivity).activityResultRegistry
        val key = "permissions#" + System.nanoTime()
        val special = permissions.filter { it == Manifest.permission.SYSTEM_ALERT_WINDOW }
        if (special.isNotEmpty()) {
            var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
            launcher = registry.register(key, ActivityResultContracts.StartActivityForResult()) {
                launcher?.unregister()
                report()
            }
            launcher.launch(XXPermissions.settingsIntent(activity, special.first()))
        } else {
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = registry.register(key, ActivityResultContracts.RequestMultiplePermissions()) {
                launcher?.unregister()
                report()
            }
            launcher.launch(permissions.toTypedArray())
        }
    }

    private fun report() {
        val granted = permissions.filter { XXPermissions.isGranted(activity, it) }.toMutableList()
        val denied = permissions.filterNot { it in granted }.toMutableList()
        if (granted.isNotEmpty()) callback?.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) {
            // Refused and no longer asked by the system: only its settings page can grant it now.
            val doNotAskAgain = denied.any {
                it != Manifest.permission.SYSTEM_ALERT_WINDOW && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            callback?.onDenied(denied, doNotAskAgain)
        }
    }
}
