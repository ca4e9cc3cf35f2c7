/*
 * Each call shows a new PromotionDialogFragment in the manager's child fragment manager, tagged
 * with its class name.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.ui.fragment.mine.PromotionDialogFragment

internal class ShowPromotionAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        PromotionDialogFragment().show(manager.childFragmentManager, "PromotionDialogFragment")
    }
}
