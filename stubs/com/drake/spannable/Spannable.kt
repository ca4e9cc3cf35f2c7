// Stand-in for the com.drake spannable library (not served): styling a whole text with a span.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** A copy of this text with [what] over all of it. */
fun CharSequence.setSpan(what: Any, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    SpannableStringBuilder(this).apply { setSpan(what, 0, length, flags) }
