/*
 * Shows liveWinAnimationDialog and starts its animation for bean. It hands showAnim a
 * WinAnimationFinished callback, which dismisses the dialog and completes deferred so that a
 * caller can await the end.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.model.danmu.MyWinBean
import kotlinx.coroutines.CompletableDeferred

internal fun showWinAnimation(
    liveManager: LiveManager,
    bean: MyWinBean,
    deferred: CompletableDeferred<Boolean>
) {
    liveManager.liveWinAnimationDialog?.show(
        liveManager.activity.supportFragmentManager,
        "LiveWinAnimationDialog"
    )
    liveManager.liveWinAnimationDialog?.showAnim(bean, WinAnimationFinished(liveManager, deferred))
}
