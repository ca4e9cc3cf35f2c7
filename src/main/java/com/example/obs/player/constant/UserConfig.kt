package com.example.obs.player.constant

import com.example.obs.player.model.PriceMethod
import com.example.obs.player.model.UserData
import com.example.obs.player.utils.Region

/**
 * The signed-in user's settings, kept in the key-value store.
 */
object UserConfig {
    var token by stored("")
    var phoneRegion by stored(Region.get(""))

    /** The signed-in user's name; per-user settings (MultiUserConfig) are kept under it. */
    var userName by stored("")

    /** 1: money moves to a game automatically; else the user moves it by hand. */
    var isAuto by stored(1)
    var priceMethod by stored(PriceMethod())
    var userData by stored(UserData())

    fun isLogin(): Boolean = token.isNotEmpty()

    /** Whether amounts are typed with the separators of the chosen number format (not 1: "1,234.5"). */
    fun isSupportMultiLocalFormat(): Boolean = MultiUserConfig.numberFormatSelected != 1
}
