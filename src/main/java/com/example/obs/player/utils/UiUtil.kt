package com.example.obs.player.utils

import android.content.Context
import android.content.res.Configuration

/**
 * Reads the configuration on each call, so the answer follows rotation.
 */
object UiUtil {
    /** Whether [context]'s screen is in landscape; false without a context. */
    @JvmStatic
    fun isLandscape(context: Context?): Boolean =
        context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
}
