package com.example.obs.player.model

import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.divHundred
import com.example.obs.player.utils.toDecimal
import java.io.Serializable
import java.math.BigDecimal

/**
 * The currency amounts are shown in: its code, its symbol and its rate to the platform's gold.
 */
data class PriceMethodData(
    var code: String = "GOLD",
    var currencySymbol: String = "",
    var rate: String = "1",
) : Serializable {
    /** A gold amount in this currency, with its symbol, in the chosen number format. */
    fun getMoney(amount: String): String = getMoney(amount, true)

    /** A gold amount in this currency, with its symbol when [withSymbol]. */
    fun getMoney(amount: String, withSymbol: Boolean): String =
        (if (withSymbol) currencySymbol else "") +
            amount.toDecimal().multiply(rate.toDecimal().takeIf { it.signum() > 0 } ?: BigDecimal.ONE)
                .formatMoney(CalculationMode.Normal)

    /** An amount of a bet (in hundredths of gold) in this currency, with its symbol when [withSymbol]. */
    fun getBankerMoney(amount: String, withSymbol: Boolean): String =
        getMoney(amount.toDecimal().divHundred().toPlainString(), withSymbol)
}
