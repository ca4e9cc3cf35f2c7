/*
 * Makes a request body JSON that holds the account as mobile, plus the phone area code read from
 * PhoneRegionActivity when the block runs.
 */
package com.example.obs.player.model

import com.drake.net.request.BodyRequest
import com.example.obs.player.ui.activity.login.PhoneRegionActivity

class MobileBodyBlock(private val account: String) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.json("mobile" to account,"phoneAreaCode" to PhoneRegionActivity.phoneRegion.phoneCode)
    }

}
