/*
 * Listener for a view animation: when the animation ends, it starts the manager's enterMyWin view,
 * and its start and repeat callbacks do nothing.
 */
package com.example.obs.player.component.player.live

import android.view.animation.Animation

class EnterMyWinStartListener(
    private val manager: LiveManager
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        manager.binding.enterMyWin.start()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
