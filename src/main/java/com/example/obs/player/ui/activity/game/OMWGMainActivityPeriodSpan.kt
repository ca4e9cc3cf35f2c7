/*
 * Turns any regex match into the stored text with a white color span; the match itself is not
 * read.
 */
package com.example.obs.player.ui.activity.game

import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import kotlin.text.MatchResult

internal class OMWGMainActivityPeriodSpan(private val value: String) : (MatchResult) -> Any? {
    override fun invoke(match: MatchResult): Any? {
        return value.setSpan(ColorSpan("#ffffff"))
    }
}
