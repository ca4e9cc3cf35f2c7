package com.example.obs.player.model

/**
 * A game platform's rate: how many of its points one unit of the price method's money buys.
 */
data class GameRateData(val rate: String = "1", val platformId: Long = 0)

/**
 * The user's points on each game platform.
 */
data class PlatformBalanceData(val platforms: List<Platform> = emptyList()) {
    /**
     * [score] is text, so a balance keeps its exact decimals; "0" until the server sends one.
     */
    data class Platform(val platformId: Long = 0, val score: String = "0", val platformName: String = "", val logoUrl: String = "")
}

/**
 * Moving money into a game platform: refused with [msg] when the wallet is short.
 */
data class UpScoreModel(val insufficientBalance: Boolean = false, val msg: String = "") {
    /**
     * The same flag as [insufficientBalance], read as a function.
     */
    fun isInsufficientBalance() = insufficientBalance
}

/**
 * The withdrawal audits: each deposit's amounts and whether it passed.
 */
data class AuditsData(val records: List<Record> = emptyList()) {
    /**
     * Amounts as text, "0" by default; [normalPassed] stays false unless the server says so.
     */
    data class Record(val amountStr: String = "0", val amountPayable: String = "0", val consumption: String = "0", val normalPassed: Boolean = false)
}
