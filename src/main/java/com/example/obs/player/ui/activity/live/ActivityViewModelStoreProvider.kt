/*
 * Hands a viewModels-style delegate the activity's ViewModelStore through a no-argument function,
 * so the store is looked up only when invoked.
 */
package com.example.obs.player.ui.activity.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import com.nmmedit.protect.NativeUtil

/**
 * viewModels 委托的 ViewModelStore 提供者
 */
class ActivityViewModelStoreProvider(
        private val activity: ComponentActivity
) : () -> ViewModelStore {
    companion object {
        init {
            NativeUtil.classes2Init0(89)
        }
    }

    /**
     * Returns the activity's own store, so ViewModels share its lifetime.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
