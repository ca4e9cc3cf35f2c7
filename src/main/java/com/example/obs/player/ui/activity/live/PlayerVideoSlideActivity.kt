package com.example.obs.player.ui.activity.live

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R

/**
 * A live room, for the anchor in the "anchorId" extra, under its "title".
 */
class PlayerVideoSlideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_title)
        requireViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title").orEmpty()
        requireViewById<TextView>(R.id.tv_subtitle).text = intent.getStringExtra("anchorId").orEmpty()
    }
}
