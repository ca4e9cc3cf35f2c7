/*
 * Wraps a CreationExtras producer as a function object that returns the producer's result
 * unchanged.
 */
package com.example.obs.player.ui.activity.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 为播放页的 ViewModel 提供创建参数
 */
internal class PlayerVideoSlideActivityViewModelExtras(
    private val extrasProducer: () -> CreationExtras,
    private val activity: ComponentActivity
): () -> CreationExtras {
    /**
     * Each call runs the producer again, so nothing is cached between calls.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer()
    }
}
