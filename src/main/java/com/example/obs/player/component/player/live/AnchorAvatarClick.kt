/*
 * Click handler that ignores the clicked view and passes a block to showLoginTips; that block
 * opens the anchor info dialog on the manager.
 */
package com.example.obs.player.component.player.live

import android.view.View
import com.example.obs.player.constant.showLoginTips

class AnchorAvatarClick(private val manager: LiveManager) : (View) -> Unit {
    override fun invoke(it: View) {
        showLoginTips {
            manager.showAnchorInfoDialog()
        }
    }
}
