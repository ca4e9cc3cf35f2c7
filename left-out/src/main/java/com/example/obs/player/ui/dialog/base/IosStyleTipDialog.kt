/*
 * Shows a small dialog with cancel and confirm buttons, and either button simply closes it.
 * onCreate loads the layout, sizes the window, sets the translated button labels and hands the
 * dialog to the binding. initView sets up the click listeners.
 */
package com.example.obs.player.ui.dialog.base

import android.content.Context
import android.os.Bundle
import com.drake.engine.base.EngineDialog
import com.drake.engine.base.app
import com.drake.engine.utils.dp
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogIosStyleTipsBinding
import com.example.obs.player.utils.languageString
import kotlin.math.min

class IosStyleTipDialog(context: Context) : EngineDialog<DialogIosStyleTipsBinding>(context) {


    override fun initView() {
        binding.negative.setOnClickListener {
            dismiss()
        }
        binding.positive.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ios_style_tips)
        window?.attributes = window?.attributes?.apply {
            // The width is the shorter screen side minus 130dp, so it stays the same in both
            // orientations. On a 1080x2340 px screen it is 1080 px minus 130dp in pixels.
            width =
                min(app.resources.displayMetrics.widthPixels, app.resources.displayMetrics.heightPixels) - 130.dp
        }
        binding.negative.languageString("common.cancel")
        binding.positive.languageString("common.confirm")
        // This gives the layout's data binding a reference to the dialog.
        binding.dialog = this
        window?.setBackgroundDrawableResource(R.drawable.bg_radius_10dp)
    }
}
