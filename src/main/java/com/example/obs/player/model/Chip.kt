package com.example.obs.player.model

import java.math.BigDecimal

/**
 * A betting chip: the amount it stands for.
 */
data class Chip(val amount: BigDecimal) {
    /** The chips offered in one price method (its code). */
    data class PokerList(val priceMethod: String = "", val chips: List<Chip> = emptyList())
}
