package com.example.obs.player.ui.activity.live

import android.view.View
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.model.LoginGameData
import com.example.obs.player.ui.dialog.base.TipDialog
import com.nmmedit.protect.NativeUtil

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
         * Runs once on class initialization, before any static or instance native call.
         */
        init { NativeUtil.classes2Init0(20) }

        /**
         * Cancel path; it takes the game name, which the confirm path does not.
         */
        @JvmStatic
        private external fun onCancelClick(
            binding: DialogTipBinding,
            activity: PlayerVideoSlideActivity,
            response: LoginGameData,
            gameName: String,
            platformId: Long,
            gameId: String,
            it: View
        )

        /**
         * Confirm path; it needs the platform and game ids but not the name.
         */
        @JvmStatic
        private external fun onConfirmClick(
            binding: DialogTipBinding,
            activity: PlayerVideoSlideActivity,
            response: LoginGameData,
            platformId: Long,
            gameId: String,
            it: View
        )
    }

    /**
     * Binds the dialog views; the body is native.
     */
    external override fun invoke(
        binding: DialogTipBinding,
        dialog: TipDialog
    )

}
