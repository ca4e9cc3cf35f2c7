package com.example.obs.player.ui.fragment.mine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.utils.languageString

/** The promotion: how the user earns by inviting friends. */
class PromotionDialogFragment : BottomDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                languageString("promotion.title")
                textSize = 17f
                setTextColor(Color.parseColor("#212121"))
            })
            addView(TextView(context).apply {
                languageString("promotion.content")
                setTextColor(Color.parseColor("#424242"))
            })
        }
}
