/*
 * Fills a shared tip dialog layout as an error notice that cannot be cancelled, with the given
 * message, a localized hint title and a confirm button, and hides the negative button.
 */
package com.example.obs.player.ui.dialog

import androidx.core.view.isVisible
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.ui.dialog.base.dismiss
import com.example.obs.player.utils.languageString

class ErrorTipBinder(private val text: String?, private val callback: (() -> Unit)?) : (DialogTipBinding, TipDialog) -> Unit {
    override fun invoke(binding: DialogTipBinding, dialog: TipDialog) {

        // If binding.dialog is null, the cancel settings are skipped and only the views are
        // filled.
        binding.dialog?.run {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnCancelListener {
                // cancelling is ignored
            }
        }

        // A null text shows an empty message.
        binding.message.text = text ?: ""
        binding.title.languageString("common.hint")
        binding.positive.languageString("common.confirm")
        // The dialog is dismissed before the optional callback runs.
        binding.positive.setOnClickListener {
            binding.dismiss()
            callback?.invoke()
        }
        binding.negative.isVisible = false
    }
}
