package com.example.obs.player.ui.widget.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.example.obs.player.R

/**
 * The signed-in user's win, over the room, with two tips for the anchor. Once [start]ed it stays
 * [SHOW_TIME] ms, then tells its listener it is complete and finished.
 */
class MyRewardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * rewardOne and rewardTwo come from taps. onComplete then onFinish come when SHOW_TIME has run
     * out.
     */
    interface OnRewardListener {
        fun rewardOne()
        fun rewardTwo()
        fun onComplete()
        fun onFinish()
    }

    var onRewardListener: OnRewardListener? = null
    val tvWin = label()
    val btnRewardOne = label().apply { setBackgroundResource(R.drawable.bg_live_button) }
    val btnRewardTwo = label().apply { setBackgroundResource(R.drawable.bg_live_button) }
    /**
     * Always onComplete before onFinish.
     */
    private val end = Runnable {
        onRewardListener?.onComplete()
        onRewardListener?.onFinish()
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_corner_translucent)
        btnRewardOne.setOnClickListener { onRewardListener?.rewardOne() }
        btnRewardTwo.setOnClickListener { onRewardListener?.rewardTwo() }
    }

    /**
     * Each label adds itself on creation, so their order is declaration order: tvWin,
     * btnRewardOne, btnRewardTwo. Padding is in pixels.
     */
    private fun label() = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPadding(16, 8, 16, 8)
        this@MyRewardView.addView(this)
    }

    /** Shows [win] with the tips [one] and [two]. */
    fun show(win: CharSequence, one: CharSequence, two: CharSequence) {
        tvWin.text = win
        btnRewardOne.text = one
        btnRewardTwo.text = two
        // Showing does not start the timer; start does.
        visibility = View.VISIBLE
    }

    fun start() {
        // A second start restarts the wait, keeping one pending end.
        removeCallbacks(end)
        postDelayed(end, SHOW_TIME)
    }

    /** Hides the view; [gone] gives its room up, else it keeps it. */
    fun hide(gone: Boolean) {
        // Hiding drops the pending end, so the listener is not told.
        removeCallbacks(end)
        visibility = if (gone) View.GONE else View.INVISIBLE
    }

    companion object {
        const val SHOW_TIME = 3000L
    }
}
