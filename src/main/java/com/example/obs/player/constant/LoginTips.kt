package com.example.obs.player.constant

import com.drake.engine.base.topActivity
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.toast
import com.example.obs.player.ui.activity.login.LoginOrRegisterActivity
import com.example.obs.player.utils.languageString

/** What a signed-out user asked for, done once they have signed in. */
private var afterLogin: (() -> Unit)? = null

/**
 * Runs [onSuccessful] for a signed-in user; anyone else is told to sign in, the sign-in screen
 * opens, and [onSuccessful] runs after the sign-in. [toLoginSuccessEvent] marks a call whose action
 * should follow a sign-in (recharge, verify).
 */
fun showLoginTips(toLoginSuccessEvent: Boolean = false, onSuccessful: () -> Unit) {
    // Signed in means the stored token is not empty.
    if (UserConfig.isLogin()) {
        onSuccessful()
    } else {
        toast(languageString(if (toLoginSuccessEvent) "login.tips.continue" else "login.tips"))
        // Only the latest waiting action is kept. A second call before sign-in replaces the first.
        afterLogin = onSuccessful
        topActivity?.openActivity<LoginOrRegisterActivity>()
    }
}

/** A sign-in has ended well: what asked for it goes on. */
fun loginSucceeded() {
    // Cleared before it runs, so it fires once. An action that asks for sign-in again sets a fresh
    // one that is not wiped.
    afterLogin?.also { afterLogin = null }?.invoke()
}
