package com.example.obs.player.model

/**
 * A currency the platform prices in, as the server lists it; nothing reads it in this build.
 */
class SystemCurrencyBean
