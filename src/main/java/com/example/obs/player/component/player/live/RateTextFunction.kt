/*
 * Produces replacement text for a regex match: the code-rate text from getRateText, colored
 * #ffd53e. The match itself is ignored.
 */
package com.example.obs.player.component.player.live

import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.example.obs.player.model.LiveStreamRateModel

internal class RateTextFunction(private val model :LiveStreamRateModel) : (MatchResult) -> Any? {

    override fun invoke(it: MatchResult): Any? {
        return LiveStreamRateModel.getRateText(model.codeRate)
            .setSpan(ColorSpan("#ffd53e"))
    }
}
