/*
 * Switches the fragment to a new model after a short suspend, then refreshes its binding and input
 * state.
 */
package com.example.obs.player.ui.fragment.login

internal suspend fun applyLoginModel(
    fragment: LoginOrRegisterFragment,
    model: com.example.obs.player.model.LoginOrRegisterModel,
) {
    kotlinx.coroutines.delay(50L)
    fragment.currentModel = model
    fragment.binding.model = fragment.currentModel
    fragment.resetOpt()
    fragment.changeRegisterAndLoginInputType()
}
