/*
 * Animates the three bars of the view by scaling each one vertically between 30% and full height,
 * forever, reversing at each end. They run only while the view is attached to a window.
 */
package com.example.obs.player.ui.activity.anchor

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.obs.player.databinding.ViewLiveEqualizerBinding

/**
 * Three bars rising and falling out of step: the mark of an anchor who is live.
 */
class LiveEqualizerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = ViewLiveEqualizerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * pivotY 0 makes each bar grow from its top edge. The durations are 300, 420 and 540 ms, so
     * the bars drift out of step.
     */
    private val animators = listOf(binding.bar1, binding.bar2, binding.bar3).mapIndexed { index, bar ->
        bar.pivotY = 0f
        ObjectAnimator.ofFloat(bar, "scaleY", 0.3f, 1f).apply {
            duration = 300L + index * 120L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animators.forEach { it.start() }
    }

    /**
     * Cancelling on detach stops the endless animators once the view leaves the screen.
     */
    override fun onDetachedFromWindow() {
        animators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }
}
