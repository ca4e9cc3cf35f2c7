package com.example.obs.player.utils

import java.io.Serializable

/**
 * A country or region, by its ISO code (upper case), with its telephone calling code; an empty
 * code is no region.
 */
data class Region(val code: String) : Serializable {
    /**
     * Codes missing from the map, and the empty code, give an empty calling code. Some regions
     * share a code: US and CA are both 1.
     */
    val phoneCode: String get() = PHONE_CODES[code].orEmpty()

    /** The region's abbreviation, as the server names regions. */
    val abbr: String get() = code

    /** The calling code as a phone number starts with it ("+63"); empty for no region. */
    val phoneRegion: String get() = if (phoneCode.isEmpty()) "" else "+$phoneCode"

    companion object {
        /**
         * Keys are upper case, which is the form get always puts a code in.
         */
        private val PHONE_CODES = mapOf(
            "US" to "1", "CA" to "1", "GB" to "44", "AU" to "61", "NZ" to "64", "IE" to "353",
            "IN" to "91", "MY" to "60", "PH" to "63", "SG" to "65", "ID" to "62", "TH" to "66",
            "VN" to "84", "CN" to "86", "TW" to "886", "HK" to "852", "JP" to "81", "KR" to "82",
            "BR" to "55", "MX" to "52", "DE" to "49", "FR" to "33", "ES" to "34", "BH" to "973",
            "OM" to "968", "QA" to "974", "AE" to "971", "SA" to "966",
        )

        /**
         * Null becomes the empty code and " bh " becomes "BH", so comparing regions ignores case
         * and surrounding spaces.
         */
        fun get(code: String?): Region = Region(code.orEmpty().trim().uppercase())
    }
}
