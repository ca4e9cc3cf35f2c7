/*
 * Lists the languages the server returns, one tappable row each. A tap stores the chosen language,
 * asks for that language's strings, and closes the screen.
 */
package com.example.obs.player.ui.activity.mine

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.component.net.HttpUtils
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.ui.activity.main.postLanguageList
import com.example.obs.player.utils.Language
import com.example.obs.player.utils.languageString

/**
 * Choosing the app's language from those the server offers; its strings are then fetched.
 */
class SelectLanguageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        requireViewById<TextView>(R.id.tv_title).text = languageString("language.title")
        // The rows are added only once the language list request returns; until then the list is
        // empty.
        scopeNetLife {
            val list = requireViewById<LinearLayout>(R.id.list)
            // Each entry gives its name to show and its abbr to keep.
            postLanguageList("/plr/grcen/language/list").forEach { language ->
                list.addView(TextView(this@SelectLanguageActivity).apply {
                    text = language.name
                    // The size is in sp and the padding on the next line is in pixels.
                    textSize = 16f
                    setPadding(0, 24, 0, 24)
                    setOnClickListener {
                        // The language is stored before updateLanguageRes runs, so the strings
                        // fetched are for the new choice.
                        AppConfig.currentLanguage = Language(language.abbr)
                        HttpUtils.updateLanguageRes()
                        finish()
                    }
                })
            }
        }
    }
}
