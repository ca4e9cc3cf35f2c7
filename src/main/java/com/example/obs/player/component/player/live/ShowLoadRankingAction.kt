/*
 * Opens the ranking dialog for the current anchor through the manager's fragment manager.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.ui.dialog.game.LoadRankingDialog

import okhttp3.internal.toLongOrDefault

internal class ShowLoadRankingAction(private val manager: LiveManager) :
    () -> Unit {
    override fun invoke() {
        // The anchor id falls back to 0: a null id gives 0, and a non-numeric string such as abc
        // also gives 0 through toLongOrDefault.
        LoadRankingDialog.getDialogLoadRanking(manager.mViewModel.anchorId?.toLongOrDefault(0L) ?: 0L)
            .show(manager.fragmentManager, "DialogLoadRanking")
    }
}
