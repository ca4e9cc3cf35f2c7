package com.example.obs.player.component.net

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ResponseException
import com.google.gson.Gson
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import org.json.JSONObject
import java.lang.reflect.Type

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
 * Example: value "Expired", code "E12" gives "Expired (E12)"; an empty code shows the HTTP code.
 */
private fun formatErrorMessage(httpCode: Int, errorCode: String, localizedValue: String) =
    "$localizedValue (${errorCode.ifEmpty { httpCode.toString() }})"

/**
 * Reads the server's envelope ([MicroServerResponse]) and returns its data as the requested type;
 * a failure code, or an HTTP error with the server's error body, becomes a [ResponseException]
 * whose tag is the error code and whose cause is the [ResponseThrowable].
 */
class MyJsonConverter : NetConverter {
    private val gson = Gson()

    companion object {
        /** Reads the server's JSON into serializable models, leaving out the keys they lack. */
        val jsonDecoder = Json { ignoreUnknownKeys = true }
    }

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) {
            throw createResponseThrowable(body, response.code, response.message).asException(response)
        }
        // A kotlinx JSON element (JsonObject) is read from the data as the server sent it.
        val kotlinxJson = succeed is Class<*> && JsonElement::class.java.isAssignableFrom(succeed)
        // Text asked for an object's data is that object's JSON (as an order's answer).
        val text = succeed == String::class.java
        val envelopeType = TypeToken.getParameterized(MicroServerResponse::class.java, if (kotlinxJson || text) Any::class.java else succeed).type
        val envelope: MicroServerResponse<R> = gson.fromJson(body, envelopeType)
        if (!envelope.isSuccess) {
            throw createResponseThrowable(body, envelope.code, envelope.msg.orEmpty()).asException(response)
        }
        val data = envelope.data
        @Suppress("UNCHECKED_CAST")
        if (kotlinxJson) return Json.parseToJsonElement(gson.toJson(data ?: emptyMap<String, Any>())) as R
        @Suppress("UNCHECKED_CAST")
        if (text && data != null && data !is String) return gson.toJson(data) as R
        return data
    }

    private fun ResponseThrowable.asException(response: Response) =
        ResponseException(response, errorMessage(), this, errorCode)
}
