/*
 * Handles reward-view callbacks: the two reward steps call manager.reward with 100 and 200,
 * onComplete resolves the shared deferred with true, and onFinish plays the exit animation on
 * enterMyWin.
 */
package com.example.obs.player.component.player.live

import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.example.obs.player.R
import com.example.obs.player.ui.widget.custom.MyRewardView
import kotlinx.coroutines.CompletableDeferred

class MyWinRewardListener(
    private val manager: LiveManager,
    private val deferred: CompletableDeferred<Boolean>
) : MyRewardView.OnRewardListener {

    override fun rewardOne() {
        manager.reward("100")
    }

    override fun rewardTwo() {
        manager.reward("200")
    }

    override fun onComplete() {
        // Once the deferred is completed, later complete calls are ignored.
        deferred.complete(true)
    }

    override fun onFinish() {
        // The exit animation is loaded once and kept on the manager, so later calls reuse it and
        // its WinAnimationListener.
        manager.animationOut = manager.animationOut ?: AnimationUtils
            .loadAnimation(manager.activity, R.anim.anim_out)
            .also {
                it.interpolator = LinearInterpolator()
                it.setAnimationListener(WinAnimationListener(manager))
            }
        manager.binding.enterMyWin.startAnimation(manager.animationOut)
    }
}
