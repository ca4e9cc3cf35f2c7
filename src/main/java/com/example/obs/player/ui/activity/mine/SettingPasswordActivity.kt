package com.example.obs.player.ui.activity.mine

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R
import com.example.obs.player.utils.languageString

/**
 * Setting the fund password.
 */
class SettingPasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_title)
        requireViewById<TextView>(R.id.tv_title).text = languageString("setting.password.title")
    }
}
