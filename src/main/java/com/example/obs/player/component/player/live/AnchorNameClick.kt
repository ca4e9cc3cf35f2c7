/*
 * Click handler that ignores the clicked view and hands showLoginTips a block calling the
 * manager's showAnchorInfoDialog.
 */
package com.example.obs.player.component.player.live

import android.view.View
import com.example.obs.player.constant.showLoginTips

class AnchorNameClick(private val manager: LiveManager) : (View) -> Unit {
    /**
     * Same behavior as AnchorAvatarClick.
     */
    override fun invoke(it: View) {
        showLoginTips {
            manager.showAnchorInfoDialog()
        }
    }
}
