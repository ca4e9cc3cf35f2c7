package com.example.obs.player.constant

import com.example.obs.player.model.PriceMethod
import com.example.obs.player.model.UserData
import com.example.obs.player.utils.Region
import com.tencent.mmkv.MMKV

/**
 * The signed-in user's settings, kept in the key-value store.
 */
object UserConfig {
    private val kv get() = MMKV.defaultMMKV()

    var token: String
        get() = kv?.get("token", String::class.java, "") ?: ""
        set(value) { kv?.put("token" to value) }

    var phoneRegion: Region
        get() = kv?.get("phoneRegion", Region::class.java, Region.get("")) ?: Region.get("")
        set(value) { kv?.put("phoneRegion" to value) }

    /** The signed-in user's name; per-user settings (MultiUserConfig) are kept under it. */
    var userName: String
        get() = kv?.get("userName", String::class.java, "") ?: ""
        set(value) { kv?.put("userName" to value) }

    /** 1: money moves to a game automatically; else the user moves it by hand. */
    var isAuto: Int
        get() = kv?.get("isAuto", Int::class.javaObjectType, 1) ?: 1
        set(value) { kv?.put("isAuto" to value) }

    var priceMethod: PriceMethod
        get() = kv?.get("priceMethod", PriceMethod::class.java, PriceMethod()) ?: PriceMethod()
        set(value) { kv?.put("priceMethod" to value) }

    var userData: UserData
        get() = kv?.get("userData", UserData::class.java, UserData()) ?: UserData()
        set(value) { kv?.put("userData" to value) }

    fun isLogin(): Boolean = token.isNotEmpty()

    /** Whether amounts are typed with the separators of the chosen number format (not 1: "1,234.5"). */
    fun isSupportMultiLocalFormat(): Boolean = MultiUserConfig.numberFormatSelected != 1
}
