/*
 * Loads the chip list for the user's current price method and stores it on the main activity as
 * its poker list.
 */
package com.example.obs.player.ui.activity.main

import com.example.obs.player.component.data.GameChip
import com.example.obs.player.component.data.getChipListAsync
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.Chip
import kotlinx.coroutines.CoroutineScope

/**
 * 加载扑克筹码列表
 */
suspend fun CoroutineScope.loadPokerList(
    mainActivity: MainActivity
) {
    // Any exception, from the request included, is swallowed and pokerList stays as it was.
    try {
        // An empty price method code skips the request.
        UserConfig.getPriceMethod()
            .code
            .takeIf { it.isNotEmpty() }
            ?.let { code ->
                getChipListAsync(this, code).await()
                    .let { mainActivity.pokerList = Chip.PokerList(code, GameChip.chips(it)) }
            }
    } catch (ignore: Exception) {
    }
}
