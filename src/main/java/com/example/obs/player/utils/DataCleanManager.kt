package com.example.obs.player.utils

import android.content.Context

object DataCleanManager {
    /** Deletes the app's cached files (inside and outside storage). */
    fun cleanApplicationData(context: Context) {
        context.cacheDir.deleteRecursively()
        // Null when shared storage is unavailable; then only the inner cache is cleared.
        context.externalCacheDir?.deleteRecursively()
    }
}
