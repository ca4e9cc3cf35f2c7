package com.example.obs.player.ui.activity.main

import androidx.lifecycle.ViewModel

/**
 * Where the splash screen is: checking the server, or showing why the check failed.
 */
enum class SplashStep {
    CHECKING,
    OPTIMIZING,
}

/**
 * Held in a ViewModel so the step outlives a configuration change.
 */
class SplashViewModel : ViewModel() {
    var step = SplashStep.CHECKING
}
