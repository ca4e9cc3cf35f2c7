package com.example.obs.player.ui.activity.game

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R

/**
 * The screen of the game that has its own entry page (180204113800041), for the game in the "gameId", "gameName" and "showType" extras.
 */
class OMWGMainActivity : AppCompatActivity() {
    val gameId: String get() = intent.getStringExtra("gameId").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_title)
        requireViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("gameName").orEmpty()
        requireViewById<TextView>(R.id.tv_subtitle).text = gameId
    }
}
