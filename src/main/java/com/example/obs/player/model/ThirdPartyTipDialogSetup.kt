/*
 * Fills in and wires a tip dialog whose message reports the minimum gold amount from a game login
 * response. The message and button texts depend on UserConfig.isAuto. In auto mode, the positive
 * button leads to a password or recharge screen; otherwise it opens a recharge dialog. The
 * negative button opens the login URL in the web game screen and finishes the current game
 * activity, if there is one.
 */
package com.example.obs.player.model

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.ui.activity.game.X5WebH5GameActivity
import com.example.obs.player.ui.activity.mine.SettingPasswordActivity
import com.example.obs.player.ui.activity.mine.recharge.RechargeChannelActivity
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.ui.dialog.base.dismiss
import com.example.obs.player.utils.languageString
import com.drake.serialize.intent.openActivity
import java.util.Locale

internal class ThirdPartyTipDialogSetup(
    private val response: LoginGameData,
    private val activity: AppCompatActivity,
    private val gameName: String,
    private val platformId: Long,
    private val gameId: String,
    private val currentGameOrNullActivity: AppCompatActivity?
) : (DialogTipBinding, TipDialog) -> Unit {
    override fun invoke(binding: DialogTipBinding, dialog: TipDialog) {
        binding.title.text = languageString("common.hint")
        // The localized template is formatted with the minimum gold amount, converted by the
        // configured price method.
        binding.message.text = String.format(
            Locale.getDefault(),
            languageString(
                if (UserConfig.isAuto == 1) "auto.balance.not.enough" else "manual.money.not.enough"
            ),
            UserConfig.priceMethod.getMoney(response.minimumGoldAmount)
        )
        // Only auto mode relabels the positive button; otherwise its text is not changed here.
        if (UserConfig.isAuto == 1) {
            binding.positive.text = languageString("alert.goTo.recharge")
        }
        binding.negative.text = languageString("transfer.alert.direct")
        binding.positive.setOnClickListener {
            binding.dismiss()
            if (UserConfig.isAuto == 1) {
                // An empty txPin sends the user to set a password first; any other length opens
                // the recharge channel screen.
                when (UserConfig.userData.txPin.length) {
                    0 -> activity.openActivity<SettingPasswordActivity>()
                    else -> {
                        val intent = Intent(activity, RechargeChannelActivity::class.java)
                        // NEW_TASK is added so the recharge screen can start even when activity
                        // is not the foreground task root.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    }
                }
            } else {
                // Non-auto mode hands off to the recharge dialog and passes it an action that
                // finishes the current game activity.
                showRechargeDialog(
                    response.loginUrl,
                    gameName,
                    platformId,
                    gameId,
                    FinishCurrentGameFromDialogAction(currentGameOrNullActivity)
                )
            }
        }
        binding.negative.setOnClickListener {
            binding.dismiss()
            activity.openActivity<X5WebH5GameActivity>(
                "url" to response.loginUrl,
                "platformId" to platformId,
                "kindId" to gameId
            )
            // Runs after the new screen is requested, so the game being left is closed; when it is
            // null, there is nothing to finish.
            currentGameOrNullActivity?.finish()
        }
    }

}
