package com.example.obs.player.model

/**
 * A language the app can be shown in: its abbreviation and its name in itself.
 */
data class LanguageData(val abbr: String = "", val name: String = "")
