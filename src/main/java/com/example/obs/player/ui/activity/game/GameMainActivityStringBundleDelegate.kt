/*
 * Acts as a getter function that takes the activity and property and reads the value from the
 * activity's intent; a null activity or intent yields the default.
 */
package com.example.obs.player.ui.activity.game

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

// Reads a String intent extra keyed by the given name or the property name, else the default value
class GameMainActivityStringBundleDelegate(
    private val extraName: String?,
    private val defValue: Any?
) : (Activity?, KProperty<*>) -> String {
    override fun invoke(
        thisRef: Activity?,
        property: KProperty<*>
    ): String {
        val name = extraName ?: property.name
        val valueClass = String::class.java
        val isParcelable = Parcelable::class.java.isAssignableFrom(valueClass)
        var value: Any? = null
        if (isParcelable) {
            val intent = thisRef?.intent
            val extraValue = intent?.getParcelableExtra<Parcelable>(name)
            value = extraValue as? String
        } else {
            // String is Serializable but not Parcelable, so String extras are read through this
            // branch.
            val intent = thisRef?.intent
            val extraValue = intent?.getSerializableExtra(name)
            value = extraValue as? String
        }
        // An absent or non-String extra falls back to defValue; the cast throws if defValue is
        // null or not a String.
        return (value ?: defValue) as String
    }
}
