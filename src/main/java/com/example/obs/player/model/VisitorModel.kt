package com.example.obs.player.model

/**
 * Whether the signed-in account is still a guest's.
 */
data class VisitorModel(val result: Boolean = false)
