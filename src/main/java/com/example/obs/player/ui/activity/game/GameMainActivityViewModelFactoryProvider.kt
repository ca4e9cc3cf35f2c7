/*
 * Hands out the activity's default view-model factory, read on each call rather than captured at
 * construction.
 */
package com.example.obs.player.ui.activity.game

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GameMainActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
