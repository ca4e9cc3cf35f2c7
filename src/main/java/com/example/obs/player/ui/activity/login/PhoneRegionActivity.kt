/*
 * Lists the phone regions the server returns as tappable rows, each labeled with the country name
 * and the phone prefix. A tap stores the region as the user's phone region and also returns it to
 * the caller. The list loads in a lifecycle-bound network scope, and an empty reply leaves the
 * list empty.
 */
package com.example.obs.player.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.CountryUtils
import com.example.obs.player.utils.Region
import com.example.obs.player.utils.languageString

/**
 * Choosing the region of a phone number, from the regions the server serves; the one chosen is
 * handed back under [KEY_REGION_SELECTED].
 */
class PhoneRegionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        requireViewById<TextView>(R.id.tv_title).text = languageString("login.region.title")
        scopeNetLife {
            // Each string the server returns is turned into a Region by Region.get.
            val regions = Post<List<String>>("/plr/grcen/configuration/regions").await().map { Region.get(it) }
            val list = requireViewById<LinearLayout>(R.id.list)
            regions.forEach { region ->
                list.addView(TextView(this@PhoneRegionActivity).apply {
                    text = "${CountryUtils.getCountryNameIn(countryCode = region.code)} ${region.phoneRegion}"
                    textSize = 16f
                    setPadding(0, 24, 0, 24)
                    setOnClickListener {
                        // Stored through UserConfig as well as returned, so the choice outlasts
                        // this screen even for a caller that ignores the result.
                        phoneRegion = region
                        setResult(RESULT_OK, Intent().putExtra(KEY_REGION_SELECTED, region))
                        finish()
                    }
                })
            }
        }
    }

    companion object {
        /**
         * Extra key that AccountCodeForm reads back with getSerializableExtra, so the Region
         * travels as a Serializable.
         */
        const val KEY_REGION_SELECTED = "region_selected"

        /** The region phone numbers are entered for. */
        var phoneRegion: Region
            get() = UserConfig.phoneRegion
            set(value) { UserConfig.phoneRegion = value }
    }
}
