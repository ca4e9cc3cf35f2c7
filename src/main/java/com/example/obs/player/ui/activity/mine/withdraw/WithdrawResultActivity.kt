/*
 * Shows a fixed title and tip telling the user a withdrawal order has been placed.
 */
package com.example.obs.player.ui.activity.mine.withdraw

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R
import com.example.obs.player.utils.languageString

/**
 * A withdrawal order placed.
 */
class WithdrawResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_title)
        requireViewById<TextView>(R.id.tv_title).text = languageString("withdraw.result.title")
        requireViewById<TextView>(R.id.tv_subtitle).text = languageString("withdraw.result.tips")
    }
}
