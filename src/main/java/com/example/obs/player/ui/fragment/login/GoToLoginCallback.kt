/*
 * Switches the parent activity to item 1, or does nothing without a parent.
 */
package com.example.obs.player.ui.fragment.login

internal class GoToLoginCallback(private val fragment: LoginOrRegisterFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.parentActivity?.switchItem(1)
    }
}
