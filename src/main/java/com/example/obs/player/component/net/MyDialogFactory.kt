/*
 * Supplies the network library's loading dialog: each call builds a bubble dialog on the given
 * activity showing the localized "toast.loading" text.
 */
package com.example.obs.player.component.net

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.drake.net.interfaces.NetDialogFactory
import com.drake.tooltip.dialog.BubbleDialog
import com.example.obs.player.utils.languageString

class MyDialogFactory :
    NetDialogFactory {
    override fun onCreate(activity: FragmentActivity): Dialog {
        return BubbleDialog(activity, languageString("toast.loading"))
    }
}
