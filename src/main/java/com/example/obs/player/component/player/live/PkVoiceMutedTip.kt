/*
 * Shows a localized toast when the tapped view's tag is Boolean false; any other tag, null
 * included, does nothing.
 */
package com.example.obs.player.component.player.live

import android.view.View
import com.example.obs.player.utils.toastLanguage

internal object PkVoiceMutedTip : (View) -> Unit {
    override fun invoke(it: View) {
        //false就是语音禁止，需要toast提示
        if (it.tag == false) {
            "pk.other.anchor.voice.muted".toastLanguage()
        }
    }
}
