/*
 * Supplies a two-argument function that takes an Activity and a delegated property and returns a
 * T, with its body bound natively when the companion initializer runs.
 */
package com.example.obs.player.ui.activity.live

import android.app.Activity
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

/**
 * No Kotlin code here reads name or defValue, so only the native invoke uses them.
 */
class LiveRegionListActivityNewBundleDelegate2<T>(private val name: String, private val defValue: T) : Lambda<T>(2), Function2<Activity, KProperty<*>, T> {
	// Registers the native implementation of invoke for this class
	companion object{init{ NativeUtil.classes2Init0(103) }}
	external override operator fun invoke(activity: Activity, property: KProperty<*>): T
}
