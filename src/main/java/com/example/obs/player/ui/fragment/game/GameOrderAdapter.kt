/*
 * Shows the bet sheet's lines, each with its name and its chip times its multiple. Names and
 * multiples are copied once from the lines at construction, while chips can be changed per line
 * through updatePosition. The caller must then redraw the rows itself. Tapping a chip opens a chip
 * input dialog for that row.
 */
package com.example.obs.player.ui.fragment.game

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.ui.widget.dialog.PokerChipInputDialog
import com.example.obs.player.utils.toDecimal
import java.math.BigDecimal

/**
 * The bet sheet's lines: what each bets on and its chip; tapping a chip asks for another amount.
 */
class GameOrderAdapter(
    private val fragment: GameOrderDialogFragment,
    lines: List<PlayerGameOrderDto.ByteType>,
) : RecyclerView.Adapter<GameOrderAdapter.LineHolder>() {
    private val names = lines.map { it.betTypeName }
    private val multiples = lines.map { it.getmMultiple() }
    /**
     * The only mutable column; its size also sets the item count.
     */
    private val chips = lines.map { it.price.toDecimal() }.toMutableList()
    private var isLiveGame = false

    class LineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.tv_bet_name)
        val chip: TextView = view.requireViewById(R.id.tv_chip)
    }

    fun setLiveGame(isLiveGame: Boolean) {
        this.isLiveGame = isLiveGame
    }

    /**
     * Does not notify the adapter; the caller refreshes the rows, for example with
     * notifyDataSetChanged.
     */
    fun updatePosition(position: Int, pokerChip: BigDecimal) {
        chips[position] = pokerChip
    }

    override fun getItemCount() = chips.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LineHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_game_order, parent, false))

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        holder.name.text = names[position]
        // toPlainString avoids exponent form, so a chip of 10 with multiple 2 shows "10 X 2".
        holder.chip.text = "${chips[position].toPlainString()} X ${multiples[position]}"
        // Live rooms use white names on a dark background; the others use dark text.
        holder.name.setTextColor(if (isLiveGame) Color.WHITE else Color.parseColor("#FF212121"))
        holder.chip.setOnClickListener {
            // The position is read when the chip is tapped, not when the row is bound, so the
            // right line is updated even if rows have moved since.
            PokerChipInputDialog(it.context, UpdatePositionPokerChipListener(fragment, holder.bindingAdapterPosition)).show()
        }
    }
}
