package com.example.obs.player.model

/**
 * The stream-rate answer for a room whose top quality is kept for VIPs above the user's grade:
 * that quality's bitrate [codeRate] (kbps), the VIP grade it needs and the address of the lower
 * quality the user may go on with.
 */
data class LiveStreamRateModel(
    var codeRate: Int = 0,
    var vipGrade: Int = 0,
    var lowerAddress: String = "",
) {
    companion object {
        /** A bitrate as the quality picker names it, for example "Blu-ray 4M" for 4000 kbps. */
        fun getRateText(codeRate: Int): String = when {
            // Integer division drops the fraction, so 4500 kbps reads "Blu-ray 4M" and 5000 kbps
            // reads "Blu-ray 5M".
            codeRate >= 4000 -> "Blu-ray ${codeRate / 1000}M"
            codeRate >= 2000 -> "Ultra HD"
            else -> "HD"
        }
    }
}
