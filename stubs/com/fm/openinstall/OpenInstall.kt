// Stand-in for the openinstall SDK (an attribution service, not served): the wake-up data is read
// from the link that opened the app (its channelCode and bindData parameters); registrations are
// counted.
package com.fm.openinstall

import android.content.Intent
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData

object OpenInstall {
    /** Accounts reported as made through this install. */
    var registrations = 0
        private set

    @JvmStatic
    fun reportRegister() {
        registrations++
    }

    /** Hands the link's data to [adapter]; false when the app was not opened by a link. */
    @JvmStatic
    fun getWakeUp(intent: Intent?, adapter: AppWakeUpAdapter): Boolean {
        val uri = intent?.data ?: return false
        adapter.onWakeUp(AppData(uri.getQueryParameter("channelCode").orEmpty(), uri.getQueryParameter("bindData").orEmpty()))
        return true
    }
}
