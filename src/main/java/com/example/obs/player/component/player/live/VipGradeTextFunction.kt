/*
 * Produces replacement text for a regex match: "VIP" plus the model's vipGrade (grade 3 gives
 * VIP3), colored #ffd53e. The match is unused.
 */
package com.example.obs.player.component.player.live

import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.example.obs.player.model.LiveStreamRateModel

internal class VipGradeTextFunction(private val model : LiveStreamRateModel) : (MatchResult) -> Any? {

    override fun invoke(it: MatchResult): Any? {
        return "VIP${model.vipGrade}".setSpan(ColorSpan("#ffd53e"))
    }
}
