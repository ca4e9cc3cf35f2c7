package com.example.obs.player.ui.activity.live

import android.content.Intent
import android.view.View
import com.drake.serialize.intent.openActivity
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.model.LoginGameData
import com.example.obs.player.model.showRechargeDialog
import com.example.obs.player.ui.activity.game.X5WebH5GameActivity
import com.example.obs.player.ui.activity.mine.SettingPasswordActivity
import com.example.obs.player.ui.activity.mine.recharge.RechargeChannelActivity
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.ui.dialog.base.dismiss
import com.example.obs.player.utils.languageString
import com.nmmedit.protect.NativeUtil
import java.util.Locale

/**
 * Fills in the tip dialog for an H5 game, using the login response and game identifiers.
 */
internal class OpenH5GameDialogHandler(
    private val response: LoginGameData,
    private val activity: PlayerVideoSlideActivity,
    private val gameName: String,
    private val platformId: Long,
    private val gameId: String,
) : (DialogTipBinding, TipDialog) -> Unit {

    companion object {
        /**
         * Runs once on class initialization, before any static or instance call.
         */
        init { NativeUtil.classes2Init0(20) }

        /**
         * The top-up path (the positive button); it takes the game name, which the recharge dialog
         * shows. An auto-transfer user tops up the wallet (after setting a fund password if there
         * is none); the others move money into the game's platform.
         */
        @JvmStatic
        private fun onRechargeClick(
            binding: DialogTipBinding,
            activity: PlayerVideoSlideActivity,
            response: LoginGameData,
            gameName: String,
            platformId: Long,
            gameId: String,
            view: View
        ) {
            binding.dismiss()
            if (UserConfig.isAuto == 1) {
                if (UserConfig.userData.txPin.isEmpty()) {
                    activity.openActivity<SettingPasswordActivity>()
                } else {
                    activity.startActivity(Intent(activity, RechargeChannelActivity::class.java))
                }
            } else {
                showRechargeDialog(response.loginUrl, gameName, platformId, gameId)
            }
        }

        /**
         * The direct path (the negative button): the game opens anyway; it needs the platform and
         * game ids but not the name.
         */
        @JvmStatic
        private fun onEnterClick(
            binding: DialogTipBinding,
            activity: PlayerVideoSlideActivity,
            response: LoginGameData,
            platformId: Long,
            gameId: String,
            view: View
        ) {
            binding.dismiss()
            activity.openActivity<X5WebH5GameActivity>(
                "url" to response.loginUrl,
                "platformId" to platformId,
                "kindId" to gameId,
            )
        }
    }

    /**
     * Tells the minimum balance the game needs (in the user's price method) and wires both buttons.
     */
    override fun invoke(
        binding: DialogTipBinding,
        dialog: TipDialog
    ) {
        binding.title.text = languageString("common.hint")
        binding.message.text = String.format(
            Locale.getDefault(),
            languageString(if (UserConfig.isAuto == 1) "auto.balance.not.enough" else "manual.money.not.enough"),
            UserConfig.priceMethod.getMoney(response.minimumGoldAmount)
        )
        if (UserConfig.isAuto == 1) {
            binding.positive.text = languageString("alert.goTo.recharge")
        }
        binding.negative.text = languageString("transfer.alert.direct")
        binding.positive.setOnClickListener { onRechargeClick(binding, activity, response, gameName, platformId, gameId, it) }
        binding.negative.setOnClickListener { onEnterClick(binding, activity, response, platformId, gameId, it) }
    }

}
