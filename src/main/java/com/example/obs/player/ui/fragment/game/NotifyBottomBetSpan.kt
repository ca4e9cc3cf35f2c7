/*
 * Ignores the regex match and returns the IntRef's bet count as spannable text in the fixed
 * highlight color. The count is read when called, not when built.
 */
package com.example.obs.player.ui.fragment.game

import com.drake.spannable.span.ColorSpan
import kotlin.jvm.internal.Ref
import com.drake.spannable.setSpan

class NotifyBottomBetSpan(private val betNum: Ref.IntRef) : (MatchResult) -> Any? {
    override fun invoke(it: MatchResult): Any? {
        return betNum.element.toString().setSpan(ColorSpan("#FF155C"))
    }
}
