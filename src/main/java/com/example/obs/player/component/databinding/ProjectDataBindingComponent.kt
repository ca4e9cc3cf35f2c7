package com.example.obs.player.component.databinding

import android.widget.TextView
import com.example.obs.player.utils.languageString

/**
 * The app's binding adapters for its language pack.
 */
object ProjectDataBindingComponent {
    /** Shows the text of language key [key], or [default] when the key is empty. */
    @JvmStatic
    fun setLanguageText(view: TextView, key: String?, default: String?) {
        // A null key counts as empty. A null default then leaves the view with no text.
        view.text = if (key.isNullOrEmpty()) default else languageString(key)
    }
}
