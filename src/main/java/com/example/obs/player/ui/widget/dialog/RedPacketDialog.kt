package com.example.obs.player.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.drake.net.time.Interval
import com.example.obs.player.ui.dialog.base.CenterDialog
import com.example.obs.player.utils.languageString
import com.example.obs.player.vm.ActivityEntity
import java.util.concurrent.TimeUnit

/**
 * A red packet of the room waiting to be opened: its title and the seconds left. When they have
 * run out the dialog closes and tells its [OnRedPacketOverListener] which red packet it was.
 */
class RedPacketDialog(context: Context) : CenterDialog(context) {
    /** Told of the red packet whose wait is over. */
    fun interface OnRedPacketOverListener {
        fun onRedPacketOver(entity: ActivityEntity)
    }

    private var onRedPacketOverListener: OnRedPacketOverListener? = null
    private var countdown: Interval? = null
    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(40, 60, 40, 60)
        textSize = 16f
    }

    init {
        setContentView(textView)
        // Any close, the user's included, stops the countdown so it doesn't keep ticking.
        setOnDismissListener { countdown?.cancel() }
    }

    fun setOnRedPacketOverListener(listener: OnRedPacketOverListener): RedPacketDialog {
        onRedPacketOverListener = listener
        return this
    }

    /** Shows [entity]'s red packet for its countdown. */
    fun show(entity: ActivityEntity) {
        // A second show replaces the earlier countdown.
        countdown?.cancel()
        show()
        // Counts down from the packet's seconds to 0, once a second. A negative countdown starts
        // at 0.
        countdown = Interval(0, 1, TimeUnit.SECONDS, entity.countdown.toLong().coerceAtLeast(0))
            .subscribe { left -> textView.text = String.format(languageString("live.red.packet.countdown.format"), entity.title, left) }
            .finish {
                // Closes before telling the listener which packet it was.
                dismiss()
                onRedPacketOverListener?.onRedPacketOver(entity)
            }
            .start()
    }
}
