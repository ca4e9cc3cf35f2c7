/*
 * Reads a String extra from an activity's intent, keyed by name or else the property's name, and
 * falls back to defValue.
 */
package com.example.obs.player.ui.activity.mine

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

/**自定义属性委托*/
class ActivityStringExtra(
    private val name: String? = null,
    private val defValue: String
) : (Activity?, KProperty<*>) -> String {


    override fun invoke(activity: Activity?, property: KProperty<*>): String {
        val key = name ?: property.name

        // String is not Parcelable, so getSerializableExtra is used; a null activity or intent, a
        // missing key or a non-String value gives defValue.
        return (if (Parcelable::class.java.isAssignableFrom(String::class.java))
            activity?.intent?.getParcelableExtra<Parcelable>(key) as? String
        else activity?.intent?.getSerializableExtra(key) as? String)
            ?: defValue
    }

}
