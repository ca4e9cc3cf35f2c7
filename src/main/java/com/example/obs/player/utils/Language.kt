package com.example.obs.player.utils

import java.io.Serializable

/**
 * A display language, by its abbreviation ("en", "zh", ...).
 */
data class Language(val abbr: String) : Serializable
