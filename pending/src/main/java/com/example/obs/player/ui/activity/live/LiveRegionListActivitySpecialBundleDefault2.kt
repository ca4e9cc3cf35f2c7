package com.example.obs.player.ui.activity.live

import android.app.Activity
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

// Delegate lambda for a bundle-backed property of the activity.
class LiveRegionListActivitySpecialBundleDefault2 : Lambda<Any?>, h8.p_2<Activity, KProperty<*>, Any?> {
    private val name: String?
    private val defValue: Any?

    constructor(name: String?, defValue: Any?) : super(2) {
        this.name = name
        this.defValue = defValue
    }

    /**
     * Called for each read of the delegated property, with the owning activity.
     */
    external override fun invoke(activity: Activity, property: KProperty<*>): Any?

    companion object {
        init {
            NativeUtil.classes2Init0(94)
        }
    }
}
