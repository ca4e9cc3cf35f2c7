/*
 * Animator listener that takes the fragment's first container out of the layout once the animation
 * finishes.
 */
package com.example.obs.player.ui.fragment.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ContainerHideListener internal constructor(
    private val fragment: LoginOrRegisterFragment,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // GONE rather than INVISIBLE, so it frees its space.
        fragment.binding.container1.visibility = View.GONE
    }
}
