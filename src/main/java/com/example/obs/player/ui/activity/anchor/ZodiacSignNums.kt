/*
 * Maps each regex match to an Int; text too large for Int also yields 0.
 */
package com.example.obs.player.ui.activity.anchor

import kotlin.text.MatchResult

// 把正则匹配到的文本转为数字，无法解析时取 0
private object ZodiacSignNums : (MatchResult) -> Int {
    override fun invoke(match: MatchResult): Int = match.value.toIntOrNull() ?: 0
}
