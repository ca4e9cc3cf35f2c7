package com.example.obs.player.model

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops spaces typed or pasted into a field.
 */
class NoSpaceFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = source.subSequence(start, end)
        // Returning null keeps the typed text as it is. Only text holding whitespace is replaced,
        // so a paste of "ab c" becomes "abc".
        return if (text.any { it.isWhitespace() }) text.filterNot { it.isWhitespace() } else null
    }
}

/**
 * Lets into an account field only what an email address or a username may hold: letters and
 * digits, plus "@", ".", "_" and "-" where the way takes an email.
 */
class EmailAndUserNameFilter(private val registerOrLoginType: Collection<String>) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val emailAllowed = registerOrLoginType.any { it in LoginOrRegisterModel.emailType }
        // The code < 128 test keeps out non-ASCII letters and digits, such as accented letters.
        val allowed = { c: Char -> c.isLetterOrDigit() && c.code < 128 || emailAllowed && c in "@._-" }
        val text = source.subSequence(start, end)
        return if (text.all(allowed)) null else text.filter(allowed)
    }
}
