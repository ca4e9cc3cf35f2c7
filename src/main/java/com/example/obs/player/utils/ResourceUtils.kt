/*
 * Looks up strings and drawables in an external resource.apk kept in the app's private "dex"
 * directory, falling back to the app's own resources, and unpacks a popup.zip animation archive
 * into a subfolder of that directory. initialize must run first: it builds a Resources over the
 * archive and records the archive's package name. Until packageName is set, every lookup goes
 * straight to the app's own resources. The delete, exists, anmDelete and anmExists methods only
 * inspect or remove the two archive files.
 */
package com.example.obs.player.utils

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.drake.logcat.loge
import com.example.obs.player.base.App
import com.example.obs.player.constant.AppConfig
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.NoSuchElementException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ResourceUtils {

    val rootPath by lazy {
        App.application.getDir("dex", Context.MODE_PRIVATE).absolutePath + File.separator
    }
    val filePath by lazy {
        App.application.getDir("dex", Context.MODE_PRIVATE).absolutePath + File.separator + "resource.apk"
    }
    val anmFilePath by lazy {
        "${rootPath}popup.zip"
    }

    /**
     * Blank means no external package is loaded. getString and getDrawable check this before
     * touching the lateinit resources.
     */
    private var packageName = ""
    private lateinit var resources: Resources

    @JvmStatic
    fun getString(res: String?): String {
        return try {
            if (res.isNullOrBlank())
                ""
            else {
                // When AppConfig.tST is true, the external package is skipped even if one is
                // loaded.
                if (packageName.isBlank() || AppConfig.tST)
                    throw NoSuchElementException()
                else {
                    resources.getString(
                        resources.getIdentifier(
                            res,
                            "string",
                            packageName
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // NoSuchElementException only marks the deliberate fallback, so it is not logged.
            // Other failures are logged, such as getIdentifier returning 0 for a name missing from
            // the archive, which makes getString throw.
            if (e !is NoSuchElementException) {
                e.loge()
            }
            App.application.resources.run {
                val language = if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {    // 7.0有多语言设置获取顶部的语言
                    configuration.locales[0].language
                } else {
                    configuration.locale.language
                }
                // Reapplies AppConfig.currentLanguage to the app's resources when the system
                // locale differs, so the fallback text comes out in the chosen language.
                // updateConfiguration changes the application-wide resources, not just this
                // lookup.
                if (AppConfig.currentLanguage.abbr != language) {
                    configuration.setLocale(Locale(AppConfig.currentLanguage.abbr))
                    updateConfiguration(configuration, displayMetrics)
                }
                // A name that is missing here too yields an empty string instead of an exception.
                runCatching { getString(getIdentifier(res, "string", App.application.packageName)) }.getOrDefault(
                    ""
                )
            }
        }
    }

    @JvmStatic
    fun getStringEn(stringResId: Int): String {

        // Works on a copy so the English locale affects only this one lookup through a throwaway
        // configuration context.
        val configuration = Configuration(App.application.resources.configuration)
        configuration.setLocale(Locale("en"))

        return App.application.createConfigurationContext(configuration)
            .resources.getString(stringResId)

    }

    @JvmStatic
    fun getDrawable(res: String?): Drawable {
        return try {
            if (res.isNullOrBlank())
                // A null or blank name gets a transparent placeholder rather than a lookup.
                ColorDrawable(Color.TRANSPARENT)
            else {
                if (packageName.isBlank()) {
                    throw NoSuchElementException()
                } else {
                    resources.getDrawable(
                        resources.getIdentifier(
                            res,
                            "drawable",
                            packageName
                        )
                    )
                }
            }
        } catch (e: Exception) {
            if (e !is NoSuchElementException) {
                e.loge()
            }
            App.application.resources.let {
                // Unlike getString, this fallback is not wrapped in runCatching, so a name found
                // in neither package makes getDrawable throw.
                it.getDrawable(it.getIdentifier(res, "drawable", App.application.packageName))
            }
        }
    }

    @JvmStatic
    /**
     * 初始化资源
     */
    fun initialize(locale: String) {

        val assetManager = AssetManager::class.java.newInstance()
        // addAssetPath is reached by reflection and pointed at filePath, so the new AssetManager
        // reads resources from the downloaded archive.
        val addAssetPath = AssetManager::class.java.getMethod("addAssetPath", String::class.java)
        addAssetPath.invoke(assetManager, filePath)
        val configuration = App.application.resources.configuration

        configuration.setLocale(Locale(locale))
        // resources is assigned before the package name is checked, so it is set even when the
        // archive cannot be parsed.
        resources =
            Resources(assetManager, App.application.resources.displayMetrics, configuration)
        // If the archive has no readable package name, packageName keeps its previous value, the
        // failure is logged, and initialize returns early.
        App.application.packageManager.getPackageArchiveInfo(filePath, 1)?.packageName?.let {
            packageName = it
        } ?: let {
            "资源加载失败, 资源包是否存在: ${File(filePath).exists()}".loge()
            return
        }
    }

    /**
     * 删除资源包
     */
    @JvmStatic
    fun delete() {
        // Only the file is removed; packageName and resources are left as they are.
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 资源是否存在
     * @return true: 存在, false: 不存在
     */
    @JvmStatic
    fun exists(): Boolean {
        return File(filePath).exists()
    }

    /**
     * 动画资源是否存在
     * @return true: 存在, false: 不存在
     */
    @JvmStatic
    fun anmExists(): Boolean {
        return File(anmFilePath).exists()
    }

    /**
     * 删除动画资源包
     */
    @JvmStatic
    fun anmDelete() {
        val file = File(anmFilePath)
        if (file.exists()) {
            file.delete()
        }

        // 删除动画文件夹
        val dexDir = File(rootPath)
        if (dexDir.exists() && dexDir.isDirectory) {
            // Removes every entry in the dex directory whose name starts with "popup_".
            dexDir.listFiles { file ->
                file.name.startsWith("popup_")
            }?.forEach { it.delete() }
        }
    }

    /**
     * 初始化动画资源包
     */
    @JvmStatic
    @Throws(IOException::class)
    fun initializeAnmRes(folderName: String) {
        // Without popup.zip there is nothing to unpack, so the method returns silently.
        if (!anmExists()) {
            return
        }
        val anmResDir = File(rootPath + "/" + folderName)
        if (!anmResDir.exists()) {
            anmResDir.mkdirs()
        }

        // The canonical form resolves the doubled separator and any links, giving the stable base
        // that isInsideDir compares against.
        val anmResDirPath = anmResDir.canonicalPath
        ZipInputStream(FileInputStream(anmFilePath)).use { zipInputStream ->
            // 遍历ZIP条目
            var zipEntry: ZipEntry? = zipInputStream.nextEntry
            while (zipEntry != null) {
                val outFile = File(anmResDir, zipEntry.name)

                // Entries that resolve outside the target folder are skipped. For folder
                // "popup_a", the entry "../b.png" resolves to the dex directory itself, so it is
                // never written.
                if (isInsideDir(outFile, anmResDirPath)) {
                    // 如果是目录创建目录
                    if (zipEntry.isDirectory) {
                        outFile.mkdirs()
                    } else {
                        // 创建父目录
                        outFile.parentFile?.mkdirs()

                        // 直接从ZipInputStream复制内容到文件
                        FileOutputStream(outFile).use { fos ->
                            zipInputStream.copyTo(fos)
                        }
                    }
                }

                // 移动到下一个ZIP条目
                zipEntry = zipInputStream.nextEntry
            }
        }
    }

    private fun isInsideDir(file: File, dirPath: String): Boolean {
        val path = file.canonicalPath
        // Appending the separator stops a sibling such as "popup_ab" from counting as inside
        // "popup_a".
        return path == dirPath || path.startsWith(dirPath + File.separator)
    }

}
