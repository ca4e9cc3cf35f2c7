/*
 * Collects network diagnostics and formats them as report text. getCopyReportText and
 * getErrorMsgEncrypt run their text through encrypt(); getErrorCodeMsg lists the fixed asset
 * host's base URL and respMsg, then NetConfig.host's base URL with respMsg2 only when the two
 * differ.
 */
package com.example.obs.player.model

import com.drake.net.NetConfig
import com.example.obs.player.constant.AppConfig
import java.net.URL

class ErrorReportBean (
    var time: String = "",
    var ip: String = "",
    var type: String = "",
    var proxy: String = "",
    var respMsg: String = "",
    var respMsg2: String = "",
    var errorMsg: String = "",
){
    /**
     * Keeps only protocol and host, dropping port and path; a malformed URL yields an empty
     * string.
     */
    private fun extractBaseUrl(urlString: String): String {
        return try {
            val url = URL(urlString)
            "${url.protocol}://${url.host}"
        } catch (e: Exception) {
            ""
        }
    }
    fun getCopyReportText(): String {
        val text = "Time:$time\nIP:$ip\nNetwork Type:$type\nProxy Settings:$proxy\nError Code:\n$errorMsg"
        return text.encrypt()
    }

    fun getErrorCodeMsg(): String {
        val sb = StringBuilder()
        val baseUrl = extractBaseUrl("https://assets.example/")
        sb.append(baseUrl)
        sb.append("\n")
        sb.append("Response: $respMsg")
        sb.append("\n")
        if (AppConfig.backUpHost.isNotEmpty()) {
            sb.append("Alternate domain name txt decryption successful \n")
        }

        val mainDomainUrl = extractBaseUrl(NetConfig.host)
        // An unparsable NetConfig.host gives an empty base URL, which still differs.
        if (baseUrl != mainDomainUrl) {
            sb.append(mainDomainUrl)
            sb.append("\n")
            sb.append("Response: $respMsg2")
        }
        return sb.toString()
    }

    fun getErrorMsgEncrypt(): String {
        return  errorMsg.encrypt()
    }
}
