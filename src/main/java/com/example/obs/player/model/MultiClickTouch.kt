package com.example.obs.player.model

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * The touch handling behind [DelayedTouchListener]: a press starts [longPressTask] after
 * [timeoutMillis] (the task marks [triggeredFlag]); lifting the finger ends the press with
 * [onUp], then reports [onLongPress] if the task ran, or [onClick] for a single-finger tap shorter
 * than [delayMillis]. The press position is kept in [touchValue]. Every event is consumed.
 */
fun onMultiClickTouch(
    triggeredFlag: Ref.BooleanRef,
    touchValue: Ref.FloatRef,
    handler: Handler,
    longPressTask: Runnable,
    timeoutMillis: Long,
    view: View?,
    onDown: () -> Unit,
    onUp: () -> Unit,
    startTime: Ref.LongRef,
    delayMillis: Long,
    pointerCount: Ref.IntRef,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    v: View,
    event: MotionEvent,
): Boolean {
    when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            triggeredFlag.element = false
            touchValue.element = event.rawX
            startTime.element = event.eventTime
            pointerCount.element = 1
            (view ?: v).parent?.requestDisallowInterceptTouchEvent(true)
            onDown()
            handler.postDelayed(longPressTask, timeoutMillis)
        }
        MotionEvent.ACTION_POINTER_DOWN -> pointerCount.element++
        MotionEvent.ACTION_UP -> {
            // The task is removed first so that it cannot fire after the finger is up.
            handler.removeCallbacks(longPressTask)
            onUp()
            if (triggeredFlag.element) {
                onLongPress()
            } else if (pointerCount.element == 1 && event.eventTime - startTime.element < delayMillis) {
                onClick()
            }
        }
        MotionEvent.ACTION_CANCEL -> {
            // A cancel ends the press without reporting a click or a long press, even if the task
            // has run.
            handler.removeCallbacks(longPressTask)
            onUp()
        }
    }
    return true
}
