/*
 * Loads and lists the orders placed on the room's game once the sheet's view exists. The titled
 * sheet is built first and holds an empty row container, which the answer fills after its request
 * returns. The game id is read only when the request is made, so the game in place at that moment
 * is the one asked for. Each order becomes one line showing its period and its sum in the user's
 * price method.
 */
package com.example.obs.player.ui.dialog.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.utils.languageString
import com.example.obs.player.ui.dialog.base.addRows
import com.example.obs.player.ui.dialog.base.titledSheet

/** The history of the orders placed on the room's game ([gameId] gives the game of the room shown). */
class HisSelectDialog(private val gameId: () -> String) : BottomDialogFragment() {
    /**
     * Set in onCreateView, which always runs before onViewCreated fills it.
     */
    lateinit var llRows: LinearLayout

    /** An order placed: its period and the sum bet. */
    class OrderItem(var issue: String = "", var sum: String = "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireContext().titledSheet("history.title").apply {
            llRows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            addView(llRows)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scopeNetLife {
            // If the request fails, await throws and no row is added.
            val orders = Post<List<OrderItem>>("/plr/game/order/history") { json("gameId" to gameId()) }.await()
            val rows = orders.map { String.format(languageString("history.order.format"), it.issue, UserConfig.priceMethod.getMoney(it.sum, true)) }
            // An empty answer shows the single "history.empty" line instead.
            llRows.addRows(rows, "history.empty")
        }
    }
}
