package com.example.obs.player.utils

import android.widget.TextView

/**
 * The localized text for [key], from the downloaded language pack or the app's own strings.
 */
fun languageString(key: String): String = ResourceUtils.getString(key)

/**
 * Sets this view's text to the localized text for [key].
 */
fun TextView.languageString(key: String) {
    // The text is set once; a later language change doesn't update it.
    text = ResourceUtils.getString(key)
}
