package com.example.obs.player.ui.dialog.base

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.example.obs.player.utils.languageString

/** A white sheet laid out top to bottom, opening with the language text [titleKey] as its title (none when null). */
fun Context.titledSheet(titleKey: String?): LinearLayout = LinearLayout(this).apply {
    orientation = LinearLayout.VERTICAL
    setBackgroundColor(Color.WHITE)
    // The padding is in pixels, not dp.
    setPadding(48, 48, 48, 48)
    if (titleKey != null) addView(TextView(context).apply {
        languageString(titleKey)
        textSize = 17f
        setTextColor(Color.parseColor("#212121"))
    })
}

/** Adds [rows], a line each, or the language text [emptyKey] when there are none. */
fun LinearLayout.addRows(rows: List<String>, emptyKey: String) {
    // An empty list still yields one row, the empty text, so the sheet never shows only its title.
    rows.ifEmpty { listOf(languageString(emptyKey)) }.forEach { row ->
        addView(TextView(context).apply {
            text = row
            setTextColor(Color.parseColor("#424242"))
            setPadding(0, 12, 0, 12)
        })
    }
}
