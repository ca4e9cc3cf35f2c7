/*
 * Resets the unread danmu count to zero and scrolls the danmu list to its newest entry.
 */
package com.example.obs.player.component.player.live

/**
 * 滚动到最新弹幕的操作实现类
 */
internal class ScrollToLatestDanmuAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        manager.mViewModel.unreadCount.value = 0
        // Scrolls to the last index of the adapter data; with 5 items it scrolls to position 4.
        manager.binding.danmuRecycler.scrollToPosition(manager.danMuAdapter!!.data.size - 1)
    }
}
