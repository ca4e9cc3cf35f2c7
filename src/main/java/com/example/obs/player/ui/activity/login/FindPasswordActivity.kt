package com.example.obs.player.ui.activity.login

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R
import com.example.obs.player.utils.languageString

/**
 * Getting back a forgotten password: the way to do it.
 */
class FindPasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_title)
        requireViewById<TextView>(R.id.tv_title).text = languageString("login.forget.password")
        requireViewById<TextView>(R.id.tv_subtitle).text = languageString("login.forget.password.tips")
    }
}
