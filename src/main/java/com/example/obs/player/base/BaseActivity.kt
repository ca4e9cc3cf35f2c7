package com.example.obs.player.base

import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.utils.languageString

/**
 * The app's screen: its texts come from the language pack.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Reads text key [key] from the language pack through languageString.
     */
    fun getLanguageString(key: String): String = languageString(key)
}
