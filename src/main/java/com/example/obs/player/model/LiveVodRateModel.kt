/*
 * Holds one playback rate option as text with a checked flag, and gives the rate as a float or
 * label.
 */
package com.example.obs.player.model

import androidx.databinding.BaseObservable
import kotlinx.serialization.Serializable

@Serializable
data class LiveVodRateModel(
    var rate: String = "1",
    var isChecked: Boolean = false
) : BaseObservable() {
    /**
     * Throws NumberFormatException when rate is not numeric; "1.5" gives 1.5f.
     */
    fun getVodRate(): Float = rate.toFloat()

    fun getVodRateString(): String = "${rate}X"
}
