/*
 * A view callback that ignores the view and sets the bound view model's isLandscape to false; it
 * is skipped when nothing is bound.
 */
package com.example.obs.player.component.player.live

import android.view.View

import com.example.obs.player.databinding.LayoutLiveRoomBinding

internal class SetLandscapeFalseAction(private val binding: LayoutLiveRoomBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.viewModel?.isLandscape?.value = false
    }
}
