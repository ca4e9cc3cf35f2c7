// Stand-in for the com.drake engine library (not served): its binding adapters.
package com.drake.engine.databinding

import android.view.View

object ViewAdapters {
    /** Sets drawable [resId] as the background; 0 keeps the current one. */
    @JvmStatic
    fun setBackground(view: View, resId: Int) {
        if (resId != 0) view.setBackgroundResource(resId)
    }
}
