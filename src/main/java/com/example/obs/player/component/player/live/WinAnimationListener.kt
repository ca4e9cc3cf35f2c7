/*
 * Animation listener that hides binding.enterMyWin through hide(true) when the animation ends, and
 * ignores the start and repeat events.
 */
package com.example.obs.player.component.player.live

import android.view.animation.Animation

class WinAnimationListener(private val liveManager: LiveManager) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        liveManager.binding.enterMyWin.hide(true)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
