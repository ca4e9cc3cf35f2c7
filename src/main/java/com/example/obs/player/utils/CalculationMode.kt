package com.example.obs.player.utils

/**
 * How formatMoney converts an amount first: as it is, from hundredths, or to hundredths.
 */
enum class CalculationMode {
    Normal,
    /**
     * 12345 becomes 123.45.
     */
    DivHundred,
    /**
     * 1.5 becomes 150.
     */
    MulHundred,
}
