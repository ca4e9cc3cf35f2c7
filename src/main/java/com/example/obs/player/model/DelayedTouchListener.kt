/*
 * Forwards every touch event on a view, together with shared handler, callback and timing state,
 * to onMultiClickTouch and returns its result. The Ref boxes are mutable holders, so values
 * written during one event remain for the next event and for any other code holding the same
 * boxes.
 */
package com.example.obs.player.model

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class DelayedTouchListener(
    val triggeredFlag: Ref.BooleanRef,
    val touchValue: Ref.FloatRef,
    val handler: Handler,
    val longPressTask: Runnable,
    val timeoutMillis: Long,
    val view: View?,
    val onDown: () -> Unit,
    val onUp: () -> Unit,
    val startTime: Ref.LongRef,
    val delayMillis: Long,
    val pointerCount: Ref.IntRef,
    val onClick: () -> Unit,
    val onLongPress: () -> Unit
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        return onMultiClickTouch(
            triggeredFlag, touchValue, handler, longPressTask, timeoutMillis,
            view, onDown, onUp, startTime, delayMillis, pointerCount, onClick,
            onLongPress, v, event
        )
    }
}
