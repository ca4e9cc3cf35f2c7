/*
 * Fills a request body as JSON for a withdrawal check, passing the area code, the check and risk
 * names, and the code through encrypt().
 */
package com.example.obs.player.ui.dialog

import com.drake.net.request.BodyRequest
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.encrypt

class SmsVerifyBody(
    private val verifyCode: String,
    private val captchaRandStr: String,
) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        // The same verifyCode is sent twice, encrypted as verifyCode and unchanged as robotToken,
        // while mobile and captchaRandStr are sent as is.
        post.json(
            "mobile" to UserConfig.userData.mobile,
            "checkType" to "withdrawCheck".encrypt(),
            "riskModule" to "withdrawRisk".encrypt(),
            "phoneAreaCode" to UserConfig.userData.phoneAreaCode.encrypt(),
            "verifyCode" to verifyCode.encrypt(),
            "robotToken" to verifyCode,
            "captchaRandStr" to captchaRandStr
        )
    }
}
