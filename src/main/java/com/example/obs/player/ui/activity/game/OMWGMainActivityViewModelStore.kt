/*
 * Returns the activity's ViewModelStore, reading it afresh from the activity on each invocation.
 */
package com.example.obs.player.ui.activity.game

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OMWGMainActivityViewModelStore(private val activity: ComponentActivity) {
    operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
