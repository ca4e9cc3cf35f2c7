/*
 * Suspending wrapper that only delegates to the fragment's guest login attempt.
 */
package com.example.obs.player.ui.fragment.login

internal suspend fun runGuestLogin(fragment: LoginOrRegisterFragment) {
    fragment.tryGuestLogin()
}
