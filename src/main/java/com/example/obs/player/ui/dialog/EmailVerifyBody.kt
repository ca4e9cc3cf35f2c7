/*
 * Builds the JSON body for a withdrawal email verification request. It combines the stored user's
 * email with the caller's verify code and captcha string.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.request.BodyRequest
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.encrypt

/**
 * 提现邮箱验证码请求的 JSON body。
 */
private class EmailVerifyBody(
    private val verifyCode: String,
    private val captchaRandStr: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        // The email is read from UserConfig on each invoke. robotToken and captchaRandStr are sent
        // as given, while the other values go through encrypt().
        request.json(
            "email" to UserConfig.getUserData().emailText.encrypt(),
            "checkType" to "withdrawCheck".encrypt(),
            "riskModule" to "withdrawRisk".encrypt(),
            "verifyCode" to verifyCode.encrypt(),
            "robotToken" to verifyCode,
            "captchaRandStr" to captchaRandStr,
        )
    }
}
