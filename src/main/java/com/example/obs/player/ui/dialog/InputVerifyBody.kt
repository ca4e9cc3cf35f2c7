/*
 * Fills a request body as JSON with the stored phone text and area code, the fixed check type, and
 * the code given at construction.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.request.BodyRequest
import com.example.obs.player.constant.UserConfig

class InputVerifyBody(private val inputVerifyCode: String) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.json(
            "mobile" to UserConfig.userData.phoneText,
            "checkType" to "withdrawCheck",
            "verifyCode" to inputVerifyCode,
            "phoneAreaCode" to UserConfig.userData.phoneAreaCode
        )
    }
}
