package com.example.obs.player.utils

import android.content.res.Resources
import java.io.Serializable
import java.util.Locale

/**
 * A display language, by its abbreviation ("en", "zh", ...).
 */
data class Language(val abbr: String) : Serializable {
    companion object {
        /** The device's own language, whatever the app has chosen. */
        val systemLanguage: Locale get() = Resources.getSystem().configuration.locales[0]
    }
}
