/*
 * Shows a centered warning dialog: it inflates a data-bound layout, fills it with localized texts
 * plus the caller's message, and dismisses itself from either button or a "live_orientation"
 * event. The view is built and attached in init, so the binding exists before onStart resizes the
 * main layout.
 */
package com.example.obs.player.ui.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drake.channel.receiveEvent
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogWarningTipBinding
import com.example.obs.player.ui.dialog.base.CenterDialog
import com.example.obs.player.utils.UiUtil
import com.example.obs.player.utils.languageString

class WarningTipDialog(
    context: Context,
    val errorMsg:String? = languageString("alert.first.Packages.unsuit")
) : CenterDialog(context) {

    /**
     * Stays null if binding the inflated view fails, and then every safe call below is skipped and
     * no content is set.
     */
    private var binding: DialogWarningTipBinding? = null



    private fun builderView() {
        binding = DataBindingUtil.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_warning_tip, null, false)
        )
        binding?.tvConfirm?.text = languageString("common.close")
        binding?.tvContent?.text = languageString("claim.failed")
        binding?.tvSubContent?.text = errorMsg

        binding?.imgClose?.setOnClickListener {
            dismiss()
        }
        binding?.tvConfirm?.setOnClickListener {
            dismiss()
        }
        // Any String event on this tag closes the dialog, whatever its payload.
        receiveEvent<String>("live_orientation") {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        // Both orientations apply the same wrap-content height and dp_10 vertical margins.
        if(UiUtil.isLandscape(context)){
            binding?.mainLayout?.run {
                // Assumes the parent supplies MarginLayoutParams; otherwise this cast throws.
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.topMargin = this@WarningTipDialog.context.resources.getDimensionPixelSize(R.dimen.dp_10)
                layoutParams.bottomMargin = this@WarningTipDialog.context.resources.getDimensionPixelSize(R.dimen.dp_10)
                this.layoutParams = layoutParams
            }
        }else{
            binding?.mainLayout?.run {
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.topMargin = this@WarningTipDialog.context.resources.getDimensionPixelSize(R.dimen.dp_10)
                layoutParams.bottomMargin = this@WarningTipDialog.context.resources.getDimensionPixelSize(R.dimen.dp_10)
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * Runs after CenterDialog's constructor, so context is usable here.
     */
    init {
        builderView()
        binding?.root?.let { setContentView(it) }
    }
}
