/*
 * Handles the confirm button of a region-required dialog: opens SelectRegionActivity with isForce
 * set to true, then closes both the dialog and the live room activity.
 */
package com.example.obs.player.component.player.live

import android.app.Dialog

import com.drake.serialize.intent.openActivity
import com.example.obs.player.ui.activity.mine.SelectRegionActivity
import com.example.obs.player.ui.widget.dialog.CommonDialog

class RequireSelectRegionClickListener(private val manager: LiveManager) : CommonDialog.TipOnClickListener {

    override fun onYes(dialog: Dialog) {
        manager.activity.openActivity<SelectRegionActivity>("isForce" to true)
        // The dialog is dismissed before the activity finishes, so it isn't left attached to a
        // closing window.
        dialog.dismiss()
        manager.activity.finish()
    }
}
