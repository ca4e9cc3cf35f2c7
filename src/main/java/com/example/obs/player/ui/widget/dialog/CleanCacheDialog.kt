/*
 * Shows a bottom-sheet confirmation for wiping application data. The layout is inflated and
 * attached during construction. Confirming closes the sheet, cleans data through DataCleanManager
 * and shows a localized toast, while cancel and close only dismiss.
 */
package com.example.obs.player.ui.widget.dialog

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogCleanCacheBinding
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog
import com.example.obs.player.utils.DataCleanManager
import com.example.obs.player.utils.languageString

class CleanCacheDialog (val activity: FragmentActivity?) : BottomSheetGridDialog(activity) {

    var binding: DialogCleanCacheBinding

    init {
        // Inflated without a parent, and it must exist before initEvent reads its views.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_clean_cache, null, false)
        setContentView(binding.root)
        initEvent()
    }

    private fun initEvent() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.imgClose.setOnClickListener{ dismiss() }
        binding.tvConfirm.setOnClickListener {
            // Dismisses first, so the sheet is already closing when the cleanup call runs.
            dismiss()
            DataCleanManager.cleanApplicationData(context)
            toast(languageString("toast.operate.success"))
        }
    }
}
