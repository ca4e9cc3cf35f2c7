package com.example.obs.player.model

import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney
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
    fun getMoney(amount: String): String =
        currencySymbol + amount.toDecimal().multiply(rate.toDecimal().takeIf { it.signum() > 0 } ?: BigDecimal.ONE)
            .formatMoney(CalculationMode.Normal)

    /** As [getMoney], with the currency's symbol only when [withSymbol]. */
    fun getBankerMoney(amount: String, withSymbol: Boolean): String =
        if (withSymbol) getMoney(amount) else getMoney(amount).removePrefix(currencySymbol)
}
