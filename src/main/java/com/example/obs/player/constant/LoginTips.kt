package com.example.obs.player.constant

import com.drake.tooltip.toast
import com.example.obs.player.utils.languageString

/**
 * Runs [onSuccessful] for a signed-in user; anyone else is told to sign in first and nothing runs.
 * [toLoginSuccessEvent] marks a call whose action should follow a sign-in (recharge, verify).
 */
fun showLoginTips(toLoginSuccessEvent: Boolean = false, onSuccessful: () -> Unit) {
    if (UserConfig.isLogin()) {
        onSuccessful()
    } else {
        toast(languageString(if (toLoginSuccessEvent) "login.tips.continue" else "login.tips"))
    }
}
