// Stand-in for the com.drake serialize library (not served): opening screens with extras and
// handing arguments to fragments.
package com.drake.serialize.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

inline fun <reified T : Activity> Context.openActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java).putExtras(bundleOf(*params))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

inline fun <reified T : Activity> Fragment.openActivity(vararg params: Pair<String, Any?>) =
    requireContext().openActivity<T>(*params)

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T = apply {
    arguments = bundleOf(*params)
}
