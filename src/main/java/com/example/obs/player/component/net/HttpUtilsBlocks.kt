package com.example.obs.player.component.net

import com.drake.net.Get
import com.drake.net.Post
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.model.MigrateConfigModel
import com.example.obs.player.model.ServerStatusData
import com.example.obs.player.utils.ResourceUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * The server-status check. A failure is handed to [onUpdateHost] (the caller shows that the
 * connection is being checked) and then thrown.
 */
internal suspend fun CoroutineScope.getConfigBlock(onUpdateHost: (Exception) -> Unit): ServerStatusData {
    // AppConfig.serverStatus is written only on success; a failure leaves the previous value in
    // place.
    return try {
        postServerStatus("/plr/grcen/configuration/server-status", null, null).also {
            AppConfig.serverStatus = it
        }
    } catch (e: Exception) {
        onUpdateHost(e)
        // Rethrown after the callback, so the caller's coroutine still fails.
        throw e
    }
}

/**
 * The migration settings; a failure goes to [onError] and gives null.
 */
internal suspend fun CoroutineScope.getMigrateConfigBlock(onError: (Exception) -> Unit): MigrateConfigModel? {
    return try {
        // Any failure gives null, and so does a null answer from the server.
        Post<MigrateConfigModel?>("/plr/grcen/configuration/migrate").await()
    } catch (e: Exception) {
        onError(e)
        null
    }
}

/**
 * Downloads the language pack the server names for the current language and loads it; with no
 * pack named, the app's own strings stay in use.
 */
internal suspend fun CoroutineScope.updateLanguageResBlock() {
    val language = AppConfig.currentLanguage.abbr
    val url = Post<String?>("/plr/grcen/language/pack") {
        okHttpRequest.header("Accept-Language", language)
    }.await()
    // A null or blank address skips the download, and ResourceUtils is not reinitialized.
    if (url.isNullOrBlank()) return
    val file = File(ResourceUtils.filePath)
    // The address is a full one from the server, hence the ORIGINAL tag. A temp file keeps an
    // unfinished download from replacing the existing pack.
    Get<File>(url, HttpFlags.ORIGINAL) {
        setDownloadDir(file.parent!!)
        setDownloadFileName(file.name)
        setDownloadTempFile(true)
    }.await()
    // The pack is loaded only after the download above has completed.
    ResourceUtils.initialize(language)
}

internal suspend fun CoroutineScope.updateWinAnmResBlock() {
    // Waits for the animation update's job to finish, not just to start.
    updateWinAnmRes().scopeJob.join()
}
