/*
 * Builds the promotion bottom sheet in code: a titled sheet from titledSheet, with one text view
 * of the promotion's content added to it.
 */
package com.example.obs.player.ui.fragment.mine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.utils.languageString
import com.example.obs.player.ui.dialog.base.titledSheet

/** The promotion: how the user earns by inviting friends. */
class PromotionDialogFragment : BottomDialogFragment() {
    /**
     * A new sheet is built on each onCreateView, so nothing of the view is kept across
     * re-creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireContext().titledSheet("promotion.title").apply {
            addView(TextView(context).apply {
                languageString("promotion.content")
                setTextColor(Color.parseColor("#424242"))
            })
        }
}
