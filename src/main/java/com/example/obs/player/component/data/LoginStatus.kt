package com.example.obs.player.component.data

/** A change of the user's session, sent to the open screens. */
sealed class LoginStatus {
    /** The session has ended (signed out). */
    object StatusLogout : LoginStatus()
}
