/*
 * Sends a score top-up for one platform when the conversion dialog is confirmed. The request runs
 * in the activity's dialog scope, and its result sets shouldDismiss, which the finally block reads
 * before reloading activity data and this platform's balance.
 */
package com.example.obs.player.ui.activity.mine.conversion

import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.example.obs.player.model.PlatformBalanceData
import com.example.obs.player.model.UpScoreModel
import com.example.obs.player.ui.dialog.base.tipDialog
import com.example.obs.player.ui.widget.dialog.ConversionDialog
import java.math.BigDecimal

/**
 * 上分
 */
class UpScoreConversionListener(
    private val activity: ConversionActivity,
    private val platformId: Long,
    private val bean: PlatformBalanceData.Platform
) : ConversionDialog.OnClickConversionListener {
    /**
     * Starts false, so the dialog stays open unless a response sets it to true.
     */
    var shouldDismiss = false
    override fun onClickOk(money: BigDecimal, score: BigDecimal, dismissCallback: () -> Unit) {
        activity.scopeDialog {
            val scoreModel = Post<UpScoreModel?>("/plr/grcen/game/up-score") {
                param("money", money)
                param("platformId", platformId)
                param("score", score)
            }.await()
            when {
                // A null response goes to the else branch and is treated as success.
                scoreModel != null && scoreModel.isInsufficientBalance() -> {
                    // keep the conversion dialog open while the balance tip is shown
                    shouldDismiss = false
                    tipDialog(activity) {
                        content = scoreModel.msg
                    }
                }
                else -> {
                    shouldDismiss = true
                }
            }

        }.finally {
            // The finally block runs whether the request succeeded, showed the tip, or failed.
            if (shouldDismiss) dismissCallback()
            activity.loadData()
            activity.refreshPlatformMoney(bean)
        }
    }
}
