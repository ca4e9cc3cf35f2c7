/*
 * Submits a multiple bet in a coroutine tied to the activity's lifecycle, sending the game
 * counter's current issue along with the caller's arguments. On success the bet dialog is
 * dismissed. On failure the feedback depends on whether the dialog is visible: if not, only the
 * raw exception message is toasted; if so, betting is re-enabled and a balance-specific or generic
 * failure is shown.
 */
package com.example.obs.player.component.player.live

import com.drake.net.exception.ResponseException
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.model.ErrorConstants
import com.example.obs.player.model.game.MultipleBetItem
import com.example.obs.player.model.onResponseException
import com.example.obs.player.model.showToast
import com.example.obs.player.model.toastResource
import com.example.obs.player.vm.GameCounterProvider

internal class MultipleBetCheckHandler(private val manager: LiveManager) :
    (String, String, String, String, ArrayList<MultipleBetItem?>?) -> Unit {
    override fun invoke(
        anchorId: String,
        liveId: String,
        gameId: String,
        noPrizeIssue: String,
        list: ArrayList<MultipleBetItem?>?
    ) {
        manager.activity.scopeNetLife {
            try {
                // If this throws, the dismiss on the next line is skipped and the catch block
                // chooses the feedback.
                manager.mViewModel.doMultipleBet(
                    anchorId,
                    liveId,
                    gameId,
                    noPrizeIssue,
                    GameCounterProvider.gameCounter.value?.issue,
                    list
                )
                manager.multipleBetDialog?.dismiss()
            } catch (exception: Exception) {
                // The `!= true` check also catches a null dialog, so a missing dialog takes this
                // early-return path too.
                if (manager.multipleBetDialog?.isVisible != true) {
                    exception.message?.showToast()
                    return@scopeNetLife
                }
                // Betting is re-enabled before any failure is reported, so every failure type
                // allows a retry.
                manager.multipleBetDialog?.enableMultipleBet(true)
                when {
                    exception is ResponseException -> {
                        // A balance error puts the dialog into its insufficient-balance state
                        // instead of toasting; other response errors toast the localized failure
                        // text with the exception tag appended.
                        if (exception.onResponseException(*ErrorConstants.BALANCE_NOT_ENOUGH)) {
                            manager.multipleBetDialog?.insufficientBalance()
                        } else {
                            (manager.languageString("doubleBetting.failure") + " (${exception.tag})").showToast()
                        }
                    }

                    else -> {
                        "doubleBetting.failure".toastResource()
                    }
                }
            }
        }
    }
}
