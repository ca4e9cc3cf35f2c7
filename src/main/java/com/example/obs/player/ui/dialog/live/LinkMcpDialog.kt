/*
 * Shows the nicknames of the users on a room's co-mic seats and lets the user hang up. The list is
 * filled first from a seats request and is then replaced by every LianmaiSeats event for the same
 * anchorId, including events sent by other dialogs. Hanging up posts a leave request, broadcasts
 * the seats the server returns and then closes the sheet.
 */
package com.example.obs.player.ui.dialog.live

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.model.LianmaiSeats
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.utils.languageString
import com.example.obs.player.ui.dialog.base.titledSheet

/**
 * The voice chat with [anchorId]'s room: who sits on its co-mic seats (kept up with the seats'
 * events) and hanging up, which leaves the seat.
 */
class LinkMcpDialog : BottomDialogFragment() {
    /**
     * Must be set before showing; it is used in every request and to filter events.
     */
    var anchorId = ""

    lateinit var tvSeats: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireContext().titledSheet("lianmai.title").apply {
            // Kept in a field so that both the first load and later events can rewrite it.
            tvSeats = TextView(context).apply { setTextColor(Color.parseColor("#424242")) }
            addView(tvSeats)
            addView(TextView(context).apply {
                languageString("lianmai.hang.up")
                setTextColor(Color.parseColor("#C62828"))
                setPadding(0, 24, 0, 0)
                setOnClickListener {
                    scopeNetLife {
                        // Sends the new seat list to every receiver before this sheet closes.
                        sendEvent(Post<LianmaiSeats>("/plr/zbliv/lianmai/leave") { json("anchorId" to anchorId) }.await())
                        dismiss()
                    }
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events about other rooms are ignored.
        receiveEvent<LianmaiSeats> { if (it.anchorId == anchorId) showSeats(it) }
        scopeNetLife {
            showSeats(Post<LianmaiSeats>("/plr/zbliv/lianmai/seats") { json("anchorId" to anchorId) }.await())
        }
    }

    private fun showSeats(seats: LianmaiSeats) {
        // One nickname per line; an empty seat list leaves the text blank.
        tvSeats.text = seats.users.joinToString("\n") { it.nickname }
    }
}
