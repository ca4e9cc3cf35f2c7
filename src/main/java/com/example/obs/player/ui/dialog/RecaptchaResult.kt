/*
 * After a captcha screen returns, requests the withdrawal verification code when the result intent
 * marks the request as a withdrawal check.
 */
package com.example.obs.player.ui.dialog

import android.content.Intent
import com.example.obs.player.utils.LogHelper
import kotlin.jvm.internal.Ref

fun WithdrawalVerificationDialog.handleRecaptchaResult(
    robotToken: Ref.ObjectRef<String?>,
    captchaRandStr: String?,
    data: Intent?
) {
    val robotTokenStr = robotToken.element
    LogHelper.i("robotToken:$robotTokenStr   captchaRandStr:$captchaRandStr")

    // Any other or missing recaptchaType, including a null intent, does nothing.
    when (data?.getStringExtra("recaptchaType")) {
        "withdrawCheck" -> {
            // A null token or random string is sent as an empty string.
            getVerifyCode(robotTokenStr.orEmpty(), captchaRandStr.orEmpty())
        }
    }
}
