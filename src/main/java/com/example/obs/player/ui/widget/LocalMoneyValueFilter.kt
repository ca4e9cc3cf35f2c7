package com.example.obs.player.ui.widget

import com.example.obs.player.constant.MultiUserConfig

/**
 * [MoneyValueFilter] with the decimal separator of the user's number format.
 */
class LocalMoneyValueFilter : MoneyValueFilter() {
    /**
     * Read at each keystroke, so a changed number format applies at once.
     */
    override val decimalSeparator: Char get() = MultiUserConfig.currentDecimalFormatSymbols.decimalSeparator
}
