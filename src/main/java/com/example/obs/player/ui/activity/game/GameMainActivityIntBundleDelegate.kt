/*
 * Acts as a getter function that takes the activity and property and reads the value from the
 * activity's intent; a null activity or intent yields the default.
 */
package com.example.obs.player.ui.activity.game

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

// Reads an Int intent extra keyed by the given name or the property name, else the default value
class GameMainActivityIntBundleDelegate(
    private val extraName: String?,
    private val defValue: Any?
) : (Activity?, KProperty<*>) -> Int {
    override fun invoke(activity: Activity?, prop: KProperty<*>): Int {
        val name = extraName ?: prop.name
        val valueClass = Int::class.javaObjectType
        val isParcelable = Parcelable::class.java.isAssignableFrom(valueClass)
        var value: Any? = null
        if (isParcelable) {
            val intent = activity?.intent
            val extraValue = intent?.getParcelableExtra<Parcelable>(name)
            value = extraValue as? Int
        } else {
            // Integer does not implement Parcelable, so Int extras are read through this branch.
            val intent = activity?.intent
            val extraValue = intent?.getSerializableExtra(name)
            value = extraValue as? Int
        }
        // An absent or non-Int extra falls back to defValue; the cast throws if defValue is null
        // or not an Int.
        return (value ?: defValue) as Int
    }
}
