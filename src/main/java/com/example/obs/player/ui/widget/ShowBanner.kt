/*
 * Shows a socket banner: it resets the deferred, binds data, shows the window, reports the message
 * id, then animates in and schedules hiding.
 */
package com.example.obs.player.ui.widget

import android.view.View
import com.example.obs.player.model.SocketBannerBean
import kotlinx.coroutines.CompletableDeferred

/***
 * 显示socketBanner
 */
suspend fun showBanner(control: SocketBannerControl,banner: SocketBannerBean):Boolean{
    // 重置当前socketBanner的deferred
    control.deferred = CompletableDeferred()

    //更新socketBanner数据绑定
    control.binding.m = control.bannerBean
    //当前控制的easyWindow
    control.easyWindow?.show()

    control.reportMessageId(banner.messageId,banner.source)
    /**
     *  开启消失task
     */
    control.binding.clRoot.visibility = View.VISIBLE
    control.binding.clRoot.startAnimation(control.mShowAnim)
    // Queues control.mHide after showTime seconds, so 5 gives 5000 ms, and returns whether the
    // runnable was queued.
    return control.binding.clRoot.postDelayed(control.mHide, banner.showTime.toLong() * 1000)
}
