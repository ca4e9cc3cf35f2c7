/*
 * Turns two-letter country codes into display names using java.util.Locale. One path renders the
 * name in a chosen UI language, and all listed Chinese variants map to Traditional Chinese
 * (Taiwan). The other path renders the name in the country's own language, looked up in a map
 * loaded from a raw JSON resource. Until initCountryLanguageMap runs, or if loading fails, that
 * lookup falls back to the device's default language.
 */
package com.example.obs.player.utils

import android.content.Context
import androidx.annotation.RawRes
import com.example.obs.player.constant.AppConfig
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object CountryUtils {

    /**
     *获取最终转换语言的国家名称
     */
    fun getCountryNameIn(langAbbr: String? = AppConfig.currentLanguage.abbr, countryCode: String?): String {
        // Blank input gives an empty string, not the code.
        if (langAbbr.isNullOrBlank() || countryCode.isNullOrBlank()) {
            return ""
        }
        return try {
            val lang = langAbbr.lowercase()
            val code = countryCode.uppercase()
            // 将语言缩写转换为显示用的 Locale，中文统一使用繁体（台湾）
            val langLocale = when (lang) {
                "zh", "zh-hant", "zh-hk", "zh_tw" -> Locale("zh", "TW")
                else -> Locale(lang)
            }
            // A region-only Locale, so getDisplayCountry names the region in langLocale's
            // language; input "us" becomes code "US".
            val locale = Locale("", code)
            val target = locale.getDisplayCountry(langLocale)
            // 兜底：返回大写的国家代码（如 "CN"）
            target.ifBlank { code }
        } catch (e: Exception) {
            /* ignore */
            countryCode
        }
    }


    /**
     *获取国家名称
     */
    fun getCountryNameInNativeLanguage(countryCode: String?): String {
        if (countryCode.isNullOrBlank()) return ""
        val code = countryCode.trim().uppercase()
        // Codes that aren't two letters after trimming come back as given, untrimmed, so " usa "
        // stays " usa ".
        if (code.length != 2) return countryCode

        // 获取国家语言
        val lang = countryLanguageMap?.get(code) ?: Locale.getDefault().language

        return try {
            val locale = Locale(lang ?: "en", code)
            // The name is rendered in the locale's own language, so a map entry "JP" to "ja"
            // yields the Japanese name.
            val name = locale.getDisplayCountry(locale)
            name.ifBlank { code }
        } catch (e: Exception) {
            code
        }
    }

    // 国家语言映射表 (countryCode -> languageCode)
    private var countryLanguageMap: Map<String, String>? = null

    // 初始化国家语言映射表,从 raw 资源读取预定义的 JSON
    fun initCountryLanguageMap(context: Context, @RawRes rawResId: Int) {
        try {
            // 使用 context.resources 读取 raw 里的 JSON
            val inputStream = context.resources.openRawResource(rawResId)

            // 读取并解析 JSON
            val jsonString = BufferedReader(InputStreamReader(inputStream)).use { br ->
                br.readText()
            }
            val jsonObject = JSONObject(jsonString)
            val mutableMap = mutableMapOf<String, String>()
            // JSONObject.keys() 返回一个 Iterator，不能直接 forEach
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val countryCode = keys.next()
                val langCode = jsonObject.optString(countryCode)
                if (langCode.isNotBlank()) {
                    // Keys are uppercased to match the uppercased lookup codes; countries with
                    // blank values are skipped and use the default language.
                    mutableMap[countryCode.uppercase()] = langCode
                }
            }
            // The field is assigned only after parsing finishes, so a failed parse never leaves a
            // half-filled map.
            countryLanguageMap = mutableMap
        } catch (e: Exception) {
            e.printStackTrace()
            // The map becomes empty rather than null, and later lookups use the default language.
            countryLanguageMap = emptyMap()
        }
    }


}
