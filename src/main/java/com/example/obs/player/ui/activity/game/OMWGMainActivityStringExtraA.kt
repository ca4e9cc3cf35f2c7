/*
 * Reads a String intent extra for a delegated property, keyed by name or else by the property's
 * name.
 */
package com.example.obs.player.ui.activity.game

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

/**
 * Activity扩展属性（带默认值），可选key
 */
class OMWGMainActivityStringExtraA(private val name: String?, private val defValue: Any?){
    operator fun invoke(activity: Activity?, property: KProperty<*>): String {
        val newKey = name ?: property.name
        // String is not Parcelable, so getSerializableExtra runs; missing or non-String values
        // yield defValue cast to String.
        return (
        if (Parcelable::class.java.isAssignableFrom(String::class.java)) activity?.intent?.getParcelableExtra<Parcelable>(newKey)
        else activity?.intent?.getSerializableExtra(newKey)
                ) as? String ?: defValue as String
    }
}
