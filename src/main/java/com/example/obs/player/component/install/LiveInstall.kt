package com.example.obs.player.component.install

import com.fm.openinstall.OpenInstall

/**
 * The app's install attribution (openinstall).
 */
object LiveInstall {
    /** Reports a new account, so the install that brought it is credited. */
    fun register(username: String? = null) = OpenInstall.reportRegister()
}
