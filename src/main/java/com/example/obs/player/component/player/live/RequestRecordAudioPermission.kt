/*
 * Requests RECORD_AUDIO through XXPermissions for liveManager's activity. When every requested
 * permission is granted, it toasts, joins the room through joinToLianmaiRoom and then opens
 * LinkMcpDialog for the current anchor. A refusal only shows a microphone tip toast.
 */
package com.example.obs.player.component.player.live

import android.Manifest
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.example.obs.player.ui.dialog.live.LinkMcpDialog
import com.example.obs.player.utils.toastLanguage

internal class RequestRecordAudioPermission(private val liveManager: LiveManager) : () -> Unit {
    override fun invoke() {
        XXPermissions.with(liveManager.activity).permission(Manifest.permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant skips the whole branch, so the room is neither joined nor is
                    // the dialog shown.
                    if (allGranted) {
                        "voice.chat.applied".toastLanguage()
                        // The join is started before LinkMcpDialog appears, so the dialog opens
                        // with the join already requested.
                        liveManager.joinToLianmaiRoom()
                        val dialog = LinkMcpDialog().apply {
                            this.anchorId = liveManager.mViewModel.anchorId.toString()
                        }
                        dialog.show(liveManager.childFragmentManager, "")
                    }
                }

                // Every refusal shows the same tip, whether or not the system will ask again.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    "user.microphone.not.enable.tips".toastLanguage()
                }
            })
    }
}
