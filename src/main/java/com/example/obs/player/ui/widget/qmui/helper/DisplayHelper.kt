/*
 * Reads the screen's width and height in pixels from the context's current display metrics, as
 * static helpers.
 */
package com.example.obs.player.ui.widget.qmui.helper

import android.content.Context

/**
 * The screen's size in pixels.
 */
object DisplayHelper {
    @JvmStatic
    fun getScreenWidthPix(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeightPix(context: Context): Int = context.resources.displayMetrics.heightPixels
}
