package com.example.obs.player.model.game

import java.io.Serializable

/**
 * One bet of the last period offered again multiplied: its amount, the multiple and the amount
 * with the multiple (in hundredths).
 */
data class MultipleBetItem(
    var realBetAmount: String? = null,
    var multiple: Int = 2,
    var totalAmount: String? = null,
) : Serializable
