package com.example.obs.player.ui.dialog.base

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog in the middle of the screen, most of its width; it has a lifecycle, so it can receive
 * channel events while it shows.
 */
open class CenterDialog(context: Context) : AppCompatDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 80% of the screen width, for example 864 px on a 1080 px wide screen.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
