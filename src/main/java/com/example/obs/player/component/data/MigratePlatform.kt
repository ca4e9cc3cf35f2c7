package com.example.obs.player.component.data

import java.io.Serializable

/**
 * A platform whose account the user has not migrated yet.
 */
data class MigratePlatform(val platformId: String = "", val platformName: String = "") : Serializable
