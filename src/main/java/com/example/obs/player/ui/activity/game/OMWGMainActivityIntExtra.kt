/*
 * Reads an Int intent extra for a delegated property, keyed by name or else by the property's
 * name.
 */
package com.example.obs.player.ui.activity.game

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

/**
 * Activity扩展属性（带默认值），可选key
 */
class OMWGMainActivityIntExtra(private val name: String?, private val defValue: Any?){
    operator fun invoke(activity: Activity?, property: KProperty<*>): Int {
        val newKey = name ?: property.name
        // Integer is not Parcelable, so getSerializableExtra always runs; a null activity, missing
        // extra or non-Int value yields defValue.
        return (
        if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) activity?.intent?.getParcelableExtra<Parcelable>(newKey)
        else activity?.intent?.getSerializableExtra(newKey)
                ) as? Int ?: defValue as Int
    }
}
