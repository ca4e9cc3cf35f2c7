/*
 * Handles the seated user's mute and leave actions on the co-mic seat. Both buttons go through
 * seats(), which posts the room's anchorId plus any extra fields, broadcasts the seat list the
 * server returns, then closes the sheet. muteStatus is read only when the view is built, so it
 * must be set before the dialog is shown.
 */
package com.example.obs.player.ui.dialog.live

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.channel.sendEvent
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.model.LianmaiSeats
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.utils.languageString
import com.example.obs.player.ui.dialog.base.titledSheet

/**
 * The seated user's own co-mic seat in [anchorId]'s room: turns their microphone off or on
 * ([muteStatus] the state now) and leaves the seat. The room hears of the seats' new state as an
 * event.
 */
class LianmaiInteractiveDialog : BottomDialogFragment() {
    /**
     * Decides the button's label and the value sent, e.g. false shows "lianmai.mute" and sends
     * muted = true.
     */
    var muteStatus = false
    var anchorId = ""

    lateinit var btnMute: TextView
    lateinit var btnLeave: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireContext().titledSheet(null).apply {
            btnMute = button(this)
            btnMute.text = languageString(if (muteStatus) "lianmai.unmute" else "lianmai.mute")
            // Sends the opposite of the current state, so tapping the button toggles it.
            btnMute.setOnClickListener { seats("/plr/zbliv/lianmai/mute", "muted" to !muteStatus) }
            btnLeave = button(this)
            btnLeave.text = languageString("lianmai.leave")
            btnLeave.setOnClickListener { seats("/plr/zbliv/lianmai/leave") }
        }

    /**
     * If the request fails, await throws, so no event is sent and the sheet stays open.
     */
    private fun seats(path: String, vararg extra: Pair<String, Any?>) {
        scopeNetLife {
            sendEvent(Post<LianmaiSeats>(path) { json("anchorId" to anchorId, *extra) }.await())
            dismiss()
        }
    }

    /**
     * Adds itself to parent as it is built, so the order of the calls sets the order of the
     * buttons on screen.
     */
    private fun button(parent: LinearLayout) = TextView(parent.context).apply {
        textSize = 16f
        setTextColor(Color.parseColor("#1565C0"))
        setPadding(0, 24, 0, 24)
        parent.addView(this)
    }
}
