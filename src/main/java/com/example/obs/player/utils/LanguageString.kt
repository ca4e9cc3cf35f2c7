package com.example.obs.player.utils

/**
 * The localized text for [key], from the downloaded language pack or the app's own strings.
 */
fun languageString(key: String): String = ResourceUtils.getString(key)
