/*
 * Stateless singleton that sets up a tip dialog as a hint telling the user to log in again.
 */
package com.example.obs.player.ui.activity.main

import android.view.View
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.utils.languageString

object LoginAgainTip: ((DialogTipBinding, TipDialog) -> Unit){
    override fun invoke(binding: DialogTipBinding, dialog: TipDialog) {
        binding.title.languageString("common.hint")
        binding.message.languageString("account.logged.login.again")
        // View.GONE, unlike INVISIBLE, also removes the negative button from layout, so it takes
        // no space.
        binding.negative.visibility = View.GONE
    }
}
