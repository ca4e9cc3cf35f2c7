package com.example.obs.player.utils

import java.io.Serializable

/**
 * A country or region, by its ISO code (upper case); an empty code is no region.
 */
data class Region(val code: String) : Serializable {
    companion object {
        fun get(code: String?): Region = Region(code.orEmpty().trim().uppercase())
    }
}
