package com.example.obs.player.constant

import com.drake.net.Post
import com.example.obs.player.model.LoginData
import com.example.obs.player.model.PriceMethodData
import com.example.obs.player.model.UserData
import com.example.obs.player.utils.Region
import kotlinx.coroutines.coroutineScope

/**
 * The signed-in user's settings, kept in the key-value store.
 */
object UserConfig {
    /** The price method of a signed-out user: amounts in the platform's gold. */
    val GOLD = PriceMethodData()

    var token by stored("")
    var phoneRegion by stored(Region.get(""))

    /** The signed-in user's name; per-user settings (MultiUserConfig) are kept under it. */
    var userName by stored("")

    /** 1: money moves to a game automatically; else the user moves it by hand. */
    var isAuto by stored(1)
    var priceMethod by stored(GOLD)
    var userData by stored(UserData())

    /** The last sign-in's answer. */
    var loginData by stored(LoginData())

    /** The signed-in user's member id as a number (0 when signed out). */
    val memberId: Long get() = loginData.memberId.toLongOrNull() ?: 0L

    /** Keeps the session and the profile of a sign-in. */
    fun login(data: LoginData) {
        // Setting the token is what makes isLogin true.
        token = data.token
        userName = data.username
        userData = data.userData
        loginData = data
        AppConfig.onceLogin = true
    }

    /** Ends a sign-in: a real account's sign-in clears a guest's mark, then [callback] runs. */
    fun checkLogin(data: LoginData, isGuest: Boolean = false, callback: () -> Unit) {
        // A guest sign-in leaves the mark as it was. Nothing here sets it true.
        if (!isGuest) AppConfig.guestLogin = false
        callback()
    }

    /**
     * The property already makes getPriceMethod and setPriceMethod for the JVM. Without another
     * JVM name these functions would clash with them.
     */
    @JvmName("priceMethodData")
    fun getPriceMethod(): PriceMethodData = priceMethod

    @JvmName("priceMethodData")
    fun setPriceMethod(value: PriceMethodData) {
        priceMethod = value
    }

    /**
     * userDataOf keeps this apart from the getUserData accessor the userData property makes.
     */
    @JvmName("userDataOf")
    fun getUserData(): UserData = userData

    /** Fetches the signed-in user's profile from the server and keeps it. */
    suspend fun fetch() = coroutineScope {
        // A failed request throws out of here, and the kept profile stays as it was.
        userData = Post<UserData>("/plr/grcen/players/info").await()
    }

    /**
     * The stored default is empty, so a fresh install reads as signed out.
     */
    fun isLogin(): Boolean = token.isNotEmpty()

    /** Whether amounts are typed with the separators of the chosen number format (not 1: "1,234.5"). */
    fun isSupportMultiLocalFormat(): Boolean = MultiUserConfig.numberFormatSelected != 1
}
