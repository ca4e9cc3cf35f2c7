package com.example.obs.player.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.drake.engine.base.app
import com.example.obs.player.R

/**
 * A banner the server pushes over the WebSocket: its message, its button's text, how many seconds
 * it shows, and the id (and the source it is reported to) that tells the server it was shown.
 */
class SocketBannerBean(
    val messageId: String = "",
    val source: Int = 0,
    val showTime: Int = 5,
    val content: String = "",
    val collectRewardButtonText: String = "",
) : BaseObservable() {
    /**
     * The banner's fixed look, read by its layout's data binding; none of it depends on the pushed
     * fields.
     */
    val contentTextColor: Int get() = Color.WHITE
    val collectRewardTextColor: Int get() = Color.parseColor("#4E3200")
    /**
     * Loaded again from the application context on every read.
     */
    val collectRewardBtnBg: Drawable? get() = ContextCompat.getDrawable(app, R.drawable.bg_socket_banner_button)
    val collectRewardIcon: Int get() = R.drawable.ic_socket_banner
    val collectRewardBannerBg: Int get() = R.drawable.bg_socket_banner
}
