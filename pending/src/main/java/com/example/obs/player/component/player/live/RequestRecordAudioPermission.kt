package com.example.obs.player.component.player.live

import z6.c_2
import com.example.obs.player.ui.dialog.live.LinkMcpDialog
import com.example.obs.player.utils.toastLanguage

private class RequestRecordAudioPermission(private val liveManager: LiveManager) : () -> Unit {
    override fun invoke() {
        // Joining voice chat needs the microphone, so the room is joined only after RECORD_AUDIO
        // is granted.
        c_2.b(liveManager.activity).b("android.permission.RECORD_AUDIO")
            .q { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    "voice.chat.applied".toastLanguage()
                    // Joins before showing the dialog so it opens with the user already in the
                    // room.
                    liveManager.joinToLianmaiRoom()
                    val dialog = LinkMcpDialog().apply {
                        // toString() on a null anchorId yields "null" rather than throwing.
                        this.anchorId = liveManager.mViewModel.anchorId.toString()
                    }
                    dialog.show(liveManager.childFragmentManager, "")
                } else {
                    "user.microphone.not.enable.tips".toastLanguage()
                }
            }
    }
}
