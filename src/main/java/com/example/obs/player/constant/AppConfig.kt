package com.example.obs.player.constant

import com.example.obs.player.model.ServerStatusData
import com.example.obs.player.utils.Language
import com.example.obs.player.utils.Region
import com.tencent.mmkv.MMKV
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * App-wide settings, kept in the key-value store under their property names.
 */
object AppConfig {
    var ipAddress by stored("")
    var countryCodeFromNetwork: String? by stored(null)
    var currentRegion by stored(Region.get(""))
    var currentLanguage by stored(Language("en"))
    var winAnmFolderName by stored("")
    var backUpHost by stored("")

    /** When set, strings come from the app's own resources rather than the downloaded pack. */
    var tST by stored(false)

    /** Signed in as a guest (an account with neither email nor phone). */
    var guestLogin by stored(false)
    val isGuestLogin: Boolean get() = guestLogin

    /** Someone has signed in on this device before. */
    var onceLogin by stored(false)

    /** A guest has not yet been told, on the profile tab, to secure the account. */
    var isGuestFirst by stored(true)

    /** The keywords of the live search, newest first. */
    var searchHistory by stored(ArrayList<String>())

    /** The last answer of the server-status check; not stored. */
    var serverStatus = ServerStatusData()
}

/**
 * A setting kept in the key-value store under its property name.
 */
internal fun <T : Serializable?> stored(default: T) = object : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // With no default store, every read gives the default, and writes are dropped without
        // error.
        val kv = MMKV.defaultMMKV() ?: return default
        // The key is the property's name, so renaming a property leaves its stored value behind
        // under the old key. Values must be Serializable.
        return kv.get(property.name, Serializable::class.java, default) as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The property name is the key here too, so a read and a write of the same property always
        // meet.
        MMKV.defaultMMKV()?.put(property.name to value)
    }
}
