// Stand-in for the com.drake spannable library (not served): styling a whole text with a span, and
// replacing the matches of a text by styled texts or spans.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** A copy of this text with [what] over all of it. */
fun CharSequence.setSpan(what: Any, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    SpannableStringBuilder(this).apply { setSpan(what, 0, length, flags) }

/**
 * A copy of this text where each [oldValue] is replaced by what [replacement] gives for its match:
 * a text (kept with its spans) takes the match's place, any other object is set as a span over it.
 */
fun CharSequence.replaceSpan(
    oldValue: String,
    ignoreCase: Boolean = false,
    replacement: (MatchResult) -> Any?,
): CharSequence {
    val regex = if (ignoreCase) Regex(Regex.escape(oldValue), RegexOption.IGNORE_CASE) else Regex(Regex.escape(oldValue))
    val builder = SpannableStringBuilder(this)
    regex.findAll(this).toList().asReversed().forEach { match ->
        when (val value = replacement(match)) {
            null -> Unit
            is CharSequence -> builder.replace(match.range.first, match.range.last + 1, value)
            else -> builder.setSpan(value, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}
