package com.example.obs.player.ui.activity.live

import android.app.Activity
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

/**
 * Lambda arity 2 matches the two invoke arguments, the Activity and the delegated property; name
 * and defValue are held for that call.
 */
class LiveRegionListActivityNewBundleDelegate1<T>(private val name: String, private val defValue: T) : Lambda<T>(2), Function2<Activity, KProperty<*>, T> {
    // Registers the native implementation of invoke for this class
    companion object{init{ NativeUtil.classes2Init0(100) }}
    /**
     * invoke has no Kotlin body and works only after the companion init has run classes2Init0.
     */
    external override operator fun invoke(activity: Activity, property: KProperty<*>): T
}
