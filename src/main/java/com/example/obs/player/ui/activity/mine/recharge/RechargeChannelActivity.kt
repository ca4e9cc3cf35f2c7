package com.example.obs.player.ui.activity.mine.recharge

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R
import com.example.obs.player.utils.languageString

/**
 * Choosing how to top up. Stand-in for the top-up (payment) service, which can't be had here: a
 * plain screen with its title; nothing is paid through it.
 */
class RechargeChannelActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_title)
        // The title is the only content here, the language text under "recharge.channel.title".
        requireViewById<TextView>(R.id.tv_title).text = languageString("recharge.channel.title")
    }
}
