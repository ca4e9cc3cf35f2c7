/*
 * Invoked with a shown dialog, it opens the profile editing screen from the held activity, sends a
 * portrait-restore tag event for the live room, and then dismisses the dialog.
 */
package com.example.obs.player.ui.dialog.live

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.drake.channel.sendTag
import com.drake.serialize.intent.newTask
import com.example.obs.player.ui.activity.mine.EditProfileActivity

internal class AuthorizationTipDialog(private val fragmentActivity: FragmentActivity) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        // The context is always the FragmentActivity, so the Activity check below passes and no
        // new task flag is added here.
        val context: Context = fragmentActivity
        val intent = Intent(context, EditProfileActivity::class.java)
        // Starting from a non-activity context requires a new task
        if (context !is Activity) {
            intent.newTask()
        }
        context.startActivity(intent)
        sendTag("LIVE_ROOM_PORTRAIT_RESTORE_CHECK")
        dialog.dismiss()
    }

}
