/*
 * Handles the chip-amount dialog for a single bet position. Cancel only closes the dialog. Confirm
 * closes it, writes the new amount at that position into both the fragment's view model and
 * adapter, then redraws the whole list.
 */
package com.example.obs.player.ui.fragment.game

import android.app.Dialog
import com.example.obs.player.ui.widget.dialog.PokerChipInputDialog
import java.math.BigDecimal

/**
 * 更新位置筹码
 */
class UpdatePositionPokerChipListener(
    private val fragment: GameOrderDialogFragment,
    private val position: Int
) : PokerChipInputDialog.OnPokerChipListener {
    override fun onCancel(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onYes(dialog: Dialog, pokerChip: BigDecimal) {
        dialog.dismiss()
        fragment.viewModel!!.updatePosition(position, pokerChip)
        fragment.adapter!!.updatePosition(position, pokerChip)
        fragment.adapter!!.notifyDataSetChanged()
    }
}
