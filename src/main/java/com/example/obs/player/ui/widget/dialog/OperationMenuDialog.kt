/*
 * Builds a two-row bottom menu in code. The report row posts the person's id as anchorId and, once
 * the server answers, shows a toast, closes the menu and runs onPicked, in that order. The cancel
 * row only closes the menu.
 */
package com.example.obs.player.ui.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.model.UserInfoBean
import com.example.obs.player.model.showToast
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.utils.languageString

/**
 * The menu of a person's card: report them to the server, or cancel. [onPicked] runs once a
 * report is taken.
 */
class OperationMenuDialog(private val userInfoBean: UserInfoBean, private val onPicked: () -> Unit) : BottomDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(option(languageString("common.report")) {
                scopeNetLife {
                    // If the post fails, await throws and nothing below runs, so the menu stays
                    // open and onPicked is not called.
                    Post<String>("/plr/zbliv/anchor/report") { json("anchorId" to userInfoBean.id) }.await()
                    languageString("common.report.success").showToast()
                    dismiss()
                    onPicked()
                }
            })
            addView(option(languageString("common.cancel")) { dismiss() })
        }

    /**
     * Each row is a centred text view with 36 px of vertical padding that runs onClick on tap.
     */
    private fun option(text: String, onClick: () -> Unit) = TextView(requireContext()).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 16f
        setTextColor(Color.parseColor("#212121"))
        setPadding(0, 36, 0, 36)
        setOnClickListener { onClick() }
    }
}
