/*
 * Hands back the activity's ViewModelStore on each call, so ViewModels kept there live as long as
 * the activity.
 */
package com.example.obs.player.component.player.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity : ComponentActivity) :  () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
