package com.example.obs.player.model

/**
 * The customer-service page: its address (empty when there is none) and how to open it.
 */
data class OnlineServiceData(
    var customerUrl: String = "",
    var linkMethod: Int = 0,
)
