/*
 * Waits for a running game counter and then fetches the double-bet list for the given game and
 * issue, showing it in a new MultipleBetDialog handled by MultipleBetCheckHandler. Polling ends
 * when the dialog check fails or a request succeeds; a failed request falls through to the delay
 * and is tried again.
 */
package com.example.obs.player.component.player.live

import com.drake.net.Post
import com.example.obs.player.model.game.MultipleBetItem
import com.example.obs.player.ui.dialog.game.MultipleBetDialog
import com.example.obs.player.vm.GameCounterProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal suspend fun LiveManager.multipleBetCheck(
    gameId: String?,
    noPrizeIssue: String?
) {
    // 最多检测 15 次，每次间隔 2 秒
    for (i in 0..14) {
        // A missing counter reads as 0, so the loop only waits until a positive time arrives.
        val counter = GameCounterProvider.gameCounter.value?.time ?: 0L

        if (counter > 0) {
            if (MultipleBetDialog.isShowMultipleBetDialog(gameId, noPrizeIssue)) {
                try {
                    // await suspends until the response arrives; a request or parse failure throws
                    // into the catch below.
                    val multipleBetList = coroutineScope {
                        Post<ArrayList<MultipleBetItem?>>("/plr/order/getDouble") {
                            param("gameId", gameId)
                            param("issue", noPrizeIssue)
                        }.await()
                    }

                    if (!multipleBetList.isNullOrEmpty()) {
                        // Any dialog still on screen is dismissed before the field is replaced, so
                        // only one is shown.
                        multipleBetDialog?.dismiss()
                        multipleBetDialog = MultipleBetDialog.getInstance(
                            roomInfoNew?.anchorId,
                            roomInfoNew?.liveId,
                            gameId,
                            noPrizeIssue,
                            roomInfoNew?.gameIconUrl,
                            multipleBetList
                        )
                        multipleBetDialog?.multipleBetListener = MultipleBetCheckHandler(this)
                        multipleBetDialog?.show(activity.supportFragmentManager, "MultipleBetDialog")
                    }
                    // Returns even when the list is empty, so an empty result is never requested
                    // again.
                    return
                } catch (e: Exception) {
                    // 请求失败，等待后重试
                }
            } else {
                // Stops polling entirely once the dialog should not be shown for this game and
                // issue.
                return
            }
        }

        delay(2000)
    }
}
