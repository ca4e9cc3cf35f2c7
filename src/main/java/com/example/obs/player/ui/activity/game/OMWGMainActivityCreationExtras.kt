/*
 * Supplies ViewModel creation extras on each call, using the supplied producer when present and
 * otherwise the activity's default extras.
 */
package com.example.obs.player.ui.activity.game

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OMWGMainActivityCreationExtras(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) {
    operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
