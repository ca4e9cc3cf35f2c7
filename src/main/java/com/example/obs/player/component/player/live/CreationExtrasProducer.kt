/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the caller's producer and otherwise
 * using the activity's defaults.
 */
package com.example.obs.player.component.player.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer :(() -> CreationExtras?)?,private val activity : ComponentActivity) :  () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The default is used both when no producer was given and when the producer returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
