/*
 * Asks the server for the win animation's resource URL and derives a folder name from it. If that
 * name differs from the stored one or the files are missing, it deletes the old files, downloads
 * the new one to the animation file path and initializes it. Any download error ends the update,
 * and the folder name is stored only after initialization succeeds.
 */
package com.example.obs.player.component.net

import android.text.TextUtils
import com.drake.net.Get
import com.drake.net.Net
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.utils.ResourceUtils
import java.io.File

/**
 * 更新动画资源
 */
fun updateWinAnmRes() = scopeNet {
    val winAnmRemoteResUrl = Post<String>("/plr/pictures/live_popup").await()
    if (winAnmRemoteResUrl.isBlank()) return@scopeNet
    // Example: a URL ending in /anm_v2.zip gives the folder name anm_v2.
    val winAnmFolderName = winAnmRemoteResUrl.substringAfterLast("/")
        .substringBeforeLast(".")
    if (winAnmFolderName.isBlank()) return@scopeNet
    //文件夹名称相同，文件夹资源已存在，则无需更新资源
    if (TextUtils.equals(winAnmFolderName, AppConfig.winAnmFolderName) && ResourceUtils.anmExists()) return@scopeNet
    //删除之前版本存储的资源
    ResourceUtils.anmDelete()
    try {
        Get<File>(winAnmRemoteResUrl, HttpFlags.ORIGINAL) {
            setDownloadDir(ResourceUtils.rootPath)
            setDownloadFileName(File(ResourceUtils.anmFilePath).name)
            setDownloadTempFile(true)
        }.await()
    } catch (e: Exception) {
        Net.debug(e)
        return@scopeNet
    }
    try {
        ResourceUtils.initializeAnmRes(winAnmFolderName)
        AppConfig.winAnmFolderName = winAnmFolderName
    } catch (e: Exception) {
        Net.debug(e)
    }
}
