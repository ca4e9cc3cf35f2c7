/*
 * Lists the regions the server offers, one row each, named after their country. A tap stores the
 * region and closes the screen. With the isForce extra set, the back button is disabled, so
 * picking a region is the only way out.
 */
package com.example.obs.player.ui.activity.mine

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.utils.CountryUtils
import com.example.obs.player.utils.Region
import com.example.obs.player.utils.languageString

/**
 * Choosing the region the app serves the user in; with "isForce" a region must be chosen to leave.
 */
class SelectRegionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        requireViewById<TextView>(R.id.tv_title).text = languageString("region.select.title")
        // The callback is enabled only when isForce is true. It then swallows back presses; when
        // isForce is false, back works as usual.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(intent.getBooleanExtra("isForce", false)) {
            override fun handleOnBackPressed() = Unit
        })
        scopeNetLife {
            val list = requireViewById<LinearLayout>(R.id.list)
            // The server sends region codes as strings; each is turned into a Region before its
            // row is built.
            Post<List<String>>("/plr/grcen/configuration/regions").await().map { Region.get(it) }.forEach { region ->
                list.addView(TextView(this@SelectRegionActivity).apply {
                    // The row shows the country name for the region's code, not the code itself.
                    text = CountryUtils.getCountryNameIn(countryCode = region.code)
                    textSize = 16f
                    setPadding(0, 24, 0, 24)
                    setOnClickListener {
                        // The region is stored before finish, so the screen that resumes already
                        // sees it.
                        AppConfig.currentRegion = region
                        finish()
                    }
                })
            }
        }
    }
}
