/*
 * Turns a regex match into the held string colored white; the match text itself is never read.
 */
package com.example.obs.player.ui.activity.game

import com.drake.spannable.span.ColorSpan
import com.drake.spannable.setSpan

internal class GameMainActivityFinishCountDownSpan(
    private val value: String
) : (MatchResult) -> Any? {
    override fun invoke(match: MatchResult): Any? {
        return value.setSpan(ColorSpan("#ffffff"))
    }
}
