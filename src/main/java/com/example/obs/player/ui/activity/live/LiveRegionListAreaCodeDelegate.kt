package com.example.obs.player.ui.activity.live

import android.app.Activity
import com.nmmedit.protect.NativeUtil
import kotlin.reflect.KProperty

// Delegate lambda for a bundle-backed property of the activity.
class LiveRegionListAreaCodeDelegate : (Activity, KProperty<*>) -> String {
    /**
     * When null, the property's own name is the extra's key.
     */
    private val name: String?
    private val defValue: Any?

    constructor(name: String?, defValue: Any?) {
        this.name = name
        this.defValue = defValue
    }

    /**
     * Called for each read of the delegated property, with the owning activity: the extra under
     * [name] (else the property's name), else [defValue].
     */
    override fun invoke(activity: Activity, property: KProperty<*>): String =
        (activity.intent?.getSerializableExtra(name ?: property.name) as? String ?: defValue) as String

    companion object {
        init {
            // Runs once, when the class is first loaded, before any read of the property.
            NativeUtil.classes2Init0(94)
        }
    }
}
