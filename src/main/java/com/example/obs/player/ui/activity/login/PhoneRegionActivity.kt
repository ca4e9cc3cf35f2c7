package com.example.obs.player.ui.activity.login

import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.Region

/**
 * Choosing the region of a phone number.
 */
class PhoneRegionActivity : AppCompatActivity() {
    companion object {
        /** The region phone numbers are entered for. */
        var phoneRegion: Region
            get() = UserConfig.phoneRegion
            set(value) { UserConfig.phoneRegion = value }
    }
}
