package spans

import android.text.TextUtils

/**
 * Each piece keeps its spans, moved along by the length of the text before it.
 */
object SpanUtils {
    /** The texts one after another, each keeping its spans. */
    fun concat(vararg texts: CharSequence?): CharSequence = TextUtils.concat(*texts)
}
