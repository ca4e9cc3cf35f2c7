// Stand-in for the com.drake.net library (not served): a timer that counts from [start] to [end],
// one step each [period], down when start > end; it ticks on the main thread.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private val step = if (start > end) -1 else 1
    private var count = start
    private var running = false
    private var first = true
    private val tick = Runnable { tick() }

    /** [block] gets every count, the first (start) included. */
    fun subscribe(block: Interval.(Long) -> Unit) = apply { subscribers += block }

    /** [block] gets the last count once the timer reaches [end] or is stopped. */
    fun finish(block: Interval.(Long) -> Unit) = apply { finishers += block }

    /**
     * Cancels the timer (without its finish) when [owner] reaches [lifeEvent]; a fragment with a
     * view is followed through its view's lifecycle, as its callbacks touch views.
     */
    fun life(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) = apply {
        val target = (owner as? Fragment)?.viewLifecycleOwnerLiveData?.value ?: owner
        target.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == lifeEvent) cancel() })
    }

    /** Starts (or restarts) from [start]; the first count comes at once. */
    fun start() = apply {
        handler.removeCallbacks(tick)
        count = start
        first = true
        running = true
        handler.post(tick)
    }

    /** Ends the timer without calling its finish blocks. */
    fun cancel() {
        handler.removeCallbacks(tick)
        running = false
    }

    /** Ends a running timer now and calls its finish blocks with the current count. */
    fun stop() {
        if (!running) return
        cancel()
        finishers.toList().forEach { it(count) }
    }

    /** Moves one step (but not before the first count) and hands the count to the subscribers. */
    private fun tick() {
        if (!running) return
        if (!first) count += step
        first = false
        subscribers.toList().forEach { it(count) }
        if (!running) return
        if (count == end) {
            running = false
            finishers.toList().forEach { it(count) }
        } else {
            handler.postDelayed(tick, unit.toMillis(period))
        }
    }
}
