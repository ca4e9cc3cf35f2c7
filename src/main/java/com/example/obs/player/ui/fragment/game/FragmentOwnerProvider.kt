/*
 * Wraps a Fragment as a no-argument function that returns that same instance on every call.
 */
package com.example.obs.player.ui.fragment.game

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
