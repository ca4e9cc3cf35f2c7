/*
 * Dismisses the live notice dialog first if it is visible, then opens the game selection dialog.
 */
package com.example.obs.player.component.player.live

/**
 * 点击调起选择游戏弹窗的操作实现
 */
internal class ShowSelectGameAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        manager.liveNoticeDialog.takeIf { it.isVisible }?.dismiss()
        manager.showSelectGameDialog()
    }
}
