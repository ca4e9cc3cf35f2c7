package com.example.obs.player.component.data

import com.drake.net.Post
import com.example.obs.player.model.Chip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * The chips as the server lists them: their amounts in the price method asked for.
 */
object GameChip {
    /**
     * A non-numeric amount such as "" throws NumberFormatException. "10.50" becomes 10.50 with its
     * scale kept.
     */
    fun chips(amounts: List<String>): List<Chip> = amounts.map { Chip(it.toBigDecimal()) }
}

/** The chip amounts of price method [priceMethod]. */
fun getChipListAsync(scope: CoroutineScope, priceMethod: String): Deferred<List<String>> =
    scope.Post("/plr/game/chip/list") { json("priceMethod" to priceMethod) }
