/*
 * Writes the given flag into the bound view model's isLandscape value, and does nothing while no
 * view model is bound.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.databinding.LayoutLiveRoomBinding

internal class SetLandscapeAction(private val binding: LayoutLiveRoomBinding) : (Boolean) -> Unit {
    override fun invoke(landscape: Boolean) {
        binding.viewModel?.isLandscape?.value = landscape
    }
}
