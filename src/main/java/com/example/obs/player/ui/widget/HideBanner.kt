/*
 * Hides a socket banner by cancelling its control's window.
 */
package com.example.obs.player.ui.widget

/***
 * 隐藏socketBanner
 */
suspend fun hideBanner(control: SocketBannerControl) {
    control.easyWindow?.cancel()
}
