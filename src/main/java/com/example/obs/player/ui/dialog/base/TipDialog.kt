package com.example.obs.player.ui.dialog.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.drake.engine.base.EngineDialog
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.utils.languageString

/**
 * A tip: a title, a message and two buttons. [setup] runs once the views are bound and hold their
 * defaults (the hint title, confirm and cancel, each button dismissing), so it only changes what
 * differs.
 */
class TipDialog(
    context: Context,
    private val setup: DialogTipBinding.(TipDialog) -> Unit
) : EngineDialog<DialogTipBinding>(context) {

    /** The message text. */
    var content: CharSequence?
        get() = binding.message.text
        set(value) {
            binding.message.text = value
        }

    /** Runs after the confirm button has closed the dialog. */
    var onConfirm: (() -> Unit)? = null

    override fun initView() {
        binding.negative.setOnClickListener {
            dismiss()
        }
        binding.positive.setOnClickListener {
            // The dialog is dismissed before onConfirm runs, so the action runs with the tip
            // already closed.
            dismiss()
            onConfirm?.invoke()
        }
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tip)
        // The defaults are set before setup runs, so any texts setup sets replace them.
        binding.title.languageString("common.hint")
        binding.negative.languageString("common.cancel")
        binding.positive.languageString("common.confirm")
        // Exposes the dialog to the binding, so setup code holding only the binding can dismiss it.
        binding.dialog = this
        // Runs last, after binding.dialog is set, so setup may call dismiss() on the binding.
        binding.setup(this)
    }
}

/**
 * Shows a tip dialog set up by [block] and returns it.
 */
fun Context.tipDialog(block: DialogTipBinding.(TipDialog) -> Unit): TipDialog {
    // Shown at once. setup runs in onCreate, during this first show().
    return TipDialog(this, block).apply { show() }
}

/**
 * Shows a tip dialog in [context], set up by [block] on the dialog itself (for example its
 * [TipDialog.content]).
 */
fun tipDialog(context: Context, block: TipDialog.() -> Unit): TipDialog {
    // Adapts the dialog-receiver block to the binding form: the dialog passed in becomes the
    // block's receiver.
    return context.tipDialog { it.block() }
}

/**
 * Shows a tip dialog over [fragment]'s screen, set up by [block] on the dialog itself.
 */
fun tipDialog(fragment: Fragment, block: TipDialog.() -> Unit): TipDialog = tipDialog(fragment.requireContext(), block)

/**
 * Dismisses the dialog this binding is bound to.
 */
fun DialogTipBinding.dismiss() {
    // Does nothing while no dialog is bound.
    dialog?.dismiss()
}
