package com.example.obs.player.utils

import com.drake.tooltip.toast

/** The text of this language key. */
fun String.languageString(): String = languageString(this)

/** Shows the text of this language key. */
fun String.toastLanguage() = toast(languageString(this))
