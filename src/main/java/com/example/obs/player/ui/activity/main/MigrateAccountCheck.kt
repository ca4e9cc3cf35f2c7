/*
 * Asks the server which platforms the user still has to migrate and opens the migration screen
 * when any are returned.
 */
package com.example.obs.player.ui.activity.main

import com.drake.net.Post
import com.example.obs.player.component.data.MigratePlatform
import com.example.obs.player.ui.activity.migrate.PlatformMigrateActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 检查用户是否已迁移过这些平台
 */
suspend fun CoroutineScope.migrateAccountCheck(mainActivity: MainActivity) {
    val unmigrated: List<MigratePlatform>? =
        Post<List<MigratePlatform>>("/plr/migrate-data/check").await()

    // A null or empty reply means nothing is left to migrate.
    if (!unmigrated.isNullOrEmpty()) {
        PlatformMigrateActivity.launch(mainActivity, unmigrated)
    }
}
