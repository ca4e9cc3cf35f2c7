package com.example.obs.player.ui.dialog.game

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.utils.languageString

/** The history of the orders placed on the room's game ([gameId] gives the game of the room shown). */
class HisSelectDialog(private val gameId: () -> String) : BottomDialogFragment() {
    lateinit var llRows: LinearLayout

    /** An order placed: its period and the sum bet. */
    class OrderItem(var issue: String = "", var sum: String = "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                languageString("history.title")
                textSize = 17f
                setTextColor(Color.parseColor("#212121"))
            })
            llRows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            addView(llRows)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scopeNetLife {
            val orders = Post<List<OrderItem>>("/plr/game/order/history") { json("gameId" to gameId()) }.await()
            val rows = orders.map { String.format(languageString("history.order.format"), it.issue, it.sum) }
            (rows.ifEmpty { listOf(languageString("history.empty")) }).forEach { row ->
                llRows.addView(TextView(requireContext()).apply {
                    text = row
                    setTextColor(Color.parseColor("#424242"))
                    setPadding(0, 12, 0, 12)
                })
            }
        }
    }
}
