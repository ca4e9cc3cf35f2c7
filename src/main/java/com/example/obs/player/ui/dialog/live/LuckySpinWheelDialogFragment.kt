/*
 * Shows a room's prize list and a spin button. Both anchorId and prizes are read when the view is
 * built, so they must be set before the dialog is shown. Each tap posts a new draw request for the
 * room, and its result replaces the previous result line.
 */
package com.example.obs.player.ui.dialog.live

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.utils.languageString
import com.example.obs.player.ui.dialog.base.titledSheet

/** The lucky spin wheel of [anchorId]'s room: its [prizes], and a spin that wins one of them. */
class LuckySpinWheelDialogFragment : BottomDialogFragment() {
    var anchorId = ""
    /**
     * Shown joined by dots, e.g. ["A", "B"] becomes "A  ·  B"; an empty list shows a blank line.
     */
    var prizes: List<String> = emptyList()

    /**
     * Filled only after a draw; it stays empty until then.
     */
    lateinit var tvResult: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireContext().titledSheet("lucky.spin.title").apply {
            addView(TextView(context).apply {
                text = prizes.joinToString("  ·  ")
                setTextColor(Color.parseColor("#424242"))
            })
            tvResult = TextView(context).apply { setTextColor(Color.parseColor("#2E7D32")) }
            addView(tvResult)
            addView(TextView(context).apply {
                languageString("lucky.spin.go")
                textSize = 16f
                setTextColor(Color.parseColor("#1565C0"))
                setPadding(0, 24, 0, 0)
                setOnClickListener {
                    scopeNetLife {
                        val prize = Post<String>("/plr/zbliv/lucky-spin/draw") { json("anchorId" to anchorId) }.await()
                        // The prize string goes into the "%s" slot of the format text.
                        tvResult.text = String.format("lucky.spin.won.format".languageString(), prize)
                    }
                }
            })
        }
}
