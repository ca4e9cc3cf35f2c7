package com.example.obs.player.ui.dialog.base

import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment whose dismiss also works once its activity has saved its state.
 */
open class DialogFragmentFix : DialogFragment() {
    override fun dismiss() {
        // Before the fragment is added, dismiss does nothing.
        if (isAdded) dismissAllowingStateLoss()
    }
}
