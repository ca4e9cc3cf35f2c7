/*
 * Request-body callback that writes the same three JSON fields as VerifyCodeCheck.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.request.BodyRequest
import com.example.obs.player.constant.UserConfig

class VerifyCodeRequestBody(
    private val inputVerifyCode: String
) : (BodyRequest) -> Unit {
    /**
     * The email is read from user data on every call.
     */
    override fun invoke(request: BodyRequest) {
        request.json(
            "email" to UserConfig.getUserData().emailText,
            "checkType" to "withdrawCheck",
            "verifyCode" to inputVerifyCode
        )
    }
}
