/*
 * Supplies the activity's default ViewModelProvider.Factory through a no-argument function, so a
 * viewModels-style delegate fetches it only when invoked.
 */
package com.example.obs.player.ui.activity.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.nmmedit.protect.NativeUtil

/**
 * viewModels 委托的默认 Factory 提供者
 */
class ActivityViewModelFactoryProvider(
        private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    companion object {
        init {
            NativeUtil.classes2Init0(24)
        }
    }

    /**
     * Read from the activity on each call, not cached here.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
