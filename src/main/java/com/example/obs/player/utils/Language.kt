package com.example.obs.player.utils

import android.content.res.Resources
import java.io.Serializable
import java.util.Locale

/**
 * A display language, by its abbreviation ("en", "zh", ...).
 */
data class Language(val abbr: String) : Serializable {
    /** The language's name in itself ("English", "Tiếng Việt"). */
    val localizeName: String get() = Locale(abbr).let { it.getDisplayLanguage(it) }.replaceFirstChar { it.uppercase() }

    /** The flag shown beside the language's name (an image address; empty for none). */
    val countryFlag: String get() = ""

    /**
     * systemLanguage reads the system resources, so the app's chosen language doesn't change it.
     * It is the first of the device's locales.
     */
    companion object {
        /** The device's own language, whatever the app has chosen. */
        val systemLanguage: Locale get() = Resources.getSystem().configuration.locales[0]
    }
}
