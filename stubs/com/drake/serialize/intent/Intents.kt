// Stand-in for the com.drake serialize library (not served): opening screens with extras, handing
// arguments to fragments, and reading them back through property delegates.
package com.drake.serialize.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.drake.serialize.delegate.lazyField
import kotlin.properties.ReadWriteProperty

inline fun <reified T : Activity> Context.openActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java).putExtras(bundleOf(*params))
    if (this !is Activity) intent.newTask()
    startActivity(intent)
}

inline fun <reified T : Activity> Fragment.openActivity(vararg params: Pair<String, Any?>) =
    requireContext().openActivity<T>(*params)

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T = apply {
    arguments = bundleOf(*params)
}

/** Lets an intent start an activity from outside one (FLAG_ACTIVITY_NEW_TASK). */
fun Intent.newTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/** The activity's extra under [name] (else the property's name), read once; else [defValue]. */
inline fun <reified V> Activity.bundle(name: String? = null, defValue: V? = null): ReadWriteProperty<Activity, V> =
    lazyField { property -> bundleValue(intent?.extras, name ?: property.name, defValue) }

/** The fragment's argument under [name] (else the property's name), read once; else [defValue]. */
inline fun <reified V> Fragment.bundle(name: String? = null, defValue: V? = null): ReadWriteProperty<Fragment, V> =
    lazyField { property -> bundleValue(arguments, name ?: property.name, defValue) }

/** A missing value with no default fails here when [V] is not nullable. */
@PublishedApi
@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal inline fun <reified V> bundleValue(bundle: Bundle?, key: String, defValue: V?): V =
    (bundle?.get(key) as? V ?: defValue) as V
