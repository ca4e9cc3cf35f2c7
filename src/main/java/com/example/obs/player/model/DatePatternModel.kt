package com.example.obs.player.model

import java.io.Serializable

/**
 * A date format the user can pick: the pattern used in code, whether it is the chosen one, its
 * index in the list, and the pattern as shown to the user.
 */
data class DatePatternModel(
    val pattern: String,
    val isSelected: Boolean,
    val index: Int,
    val showPattern: String,
) : Serializable
