package com.example.obs.player.ui.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an amount be typed with at most one [decimalSeparator] and [decimals] digits after it.
 */
open class MoneyValueFilter(private val decimals: Int = 2) : InputFilter {
    protected open val decimalSeparator: Char get() = '.'

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The whole text as it would be after this edit.
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val parts = result.split(decimalSeparator)
        val accepted = parts.size <= 2 && (parts.size == 1 || parts[1].length <= decimals)
        // null keeps the edit and "" drops it. With 2 decimals, "12.345" and "1.2.3" are refused.
        return if (accepted) null else ""
    }
}
