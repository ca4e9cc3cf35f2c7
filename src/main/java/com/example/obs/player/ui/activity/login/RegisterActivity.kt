package com.example.obs.player.ui.activity.login

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R
import com.example.obs.player.utils.languageString

/**
 * Binding a phone ("ref" 5) or an email ("ref" 6) to the account, asked by a check that needs one
 * ("endAction"): how to do it.
 */
class RegisterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_title)
        val email = intent.getIntExtra("ref", 5) == 6
        requireViewById<TextView>(R.id.tv_title).text = languageString(if (email) "bind.email.title" else "bind.phone.title")
        requireViewById<TextView>(R.id.tv_subtitle).text = languageString("bind.tips")
    }
}
