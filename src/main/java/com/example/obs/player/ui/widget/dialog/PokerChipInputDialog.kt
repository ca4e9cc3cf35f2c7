/*
 * Shows a dialog with an input and two buttons and hands the outcome to its listener. The dialog
 * does not close itself: both callbacks get the dialog, so the listener decides when to dismiss
 * it.
 */
package com.example.obs.player.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.example.obs.player.R
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.toDecimal
import java.math.BigDecimal

/**
 * Asks for a chip amount; the listener hears the amount typed, or the cancel.
 */
class PokerChipInputDialog(context: Context, private val listener: OnPokerChipListener) : Dialog(context) {
    interface OnPokerChipListener {
        fun onCancel(dialog: Dialog)
        fun onYes(dialog: Dialog, pokerChip: BigDecimal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_poker_chip_input)
        val input = requireViewById<EditText>(R.id.edt_chip)
        input.hint = languageString("game.chip.input")
        requireViewById<TextView>(R.id.btn_cancel).apply {
            languageString("common.cancel")
            setOnClickListener { listener.onCancel(this@PokerChipInputDialog) }
        }
        requireViewById<TextView>(R.id.btn_yes).apply {
            languageString("common.confirm")
            // The typed text is converted with toDecimal at tap time, so the listener sees what
            // the input held when yes was pressed.
            setOnClickListener { listener.onYes(this@PokerChipInputDialog, input.text.toString().toDecimal()) }
        }
    }
}
