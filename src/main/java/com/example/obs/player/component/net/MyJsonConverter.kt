package com.example.obs.player.component.net

import org.json.JSONObject

/**
 * 自定义错误信息解析结构
 */
fun createResponseThrowable(body: String, code: Int, default: String) =
    runCatching {
        // A body that is not a JSON object throws here and falls through to getOrElse.
        val json = JSONObject(body)
        val errorCode = json.optString("errorCode", "")
        val localizedKey = json.optString("localizedKey", "")
        val localizedValue = json.optString("localizedValue", "")
        ResponseThrowable(
            code,
            errorCode,
            localizedKey,
            localizedValue,
        )
    }.getOrElse {
        // Fallback uses the HTTP code as both error code and key, with the caller's default as the
        // message.
        ResponseThrowable(
            code,
            errorCode = code.toString(),
            localizedKey = code.toString(),
            localizedValue = default,
        )
    }

/**
 * @return 约定展示错误提示文案
 */
private fun ResponseThrowable.errorMessage() =
    formatErrorMessage(httpCode, errorCode, localizedValue)

/**
 * Example: value "Expired", code "E12" gives "Expired (E12)"; an empty code still leaves "()".
 */
private fun formatErrorMessage(httpCode: Int, errorCode: String, localizedValue: String) =
    "$localizedValue (${errorCode.ifEmpty { "" }})"
