/*
 * Sends the requested auto-transfer flag to the server and applies it locally only after the
 * server confirms it.
 */
package com.example.obs.player.ui.dialog

import android.view.View
import com.drake.net.Post
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.toInt
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.updateAutoTransfer(
    switchButton: View,
    autoRecoverReverse: Ref.BooleanRef
) {
    val isUpdated = Post<Boolean>("/plr/grcen/members/autoTransfer/update") {
        json("autoTransfer" to autoRecoverReverse.element.toInt())
    }.await()

    // On a false result, the switch and UserConfig.isAuto keep their previous values.
    if (isUpdated) {
        switchButton.isSelected = autoRecoverReverse.element
        UserConfig.isAuto = autoRecoverReverse.element.toInt()
    }
}
