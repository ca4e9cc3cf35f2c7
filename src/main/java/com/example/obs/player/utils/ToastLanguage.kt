package com.example.obs.player.utils

import com.drake.tooltip.toast

/** Shows the text of language key [key]. */
fun toastLanguage(key: String) = toast(languageString(key))
