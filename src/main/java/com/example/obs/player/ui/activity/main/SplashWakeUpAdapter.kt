/*
 * Receives OpenInstall wake-up data and only logs it, with its channel, at error level; the
 * channel code is used nowhere else.
 */
package com.example.obs.player.ui.activity.main

import android.util.Log
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData

class SplashWakeUpAdapter: AppWakeUpAdapter() {
    override fun onWakeUp(appData: AppData) {
        val channelCode: String = appData.channel//获取渠道参数，获取绑定的渠道编号或渠道编号

        Log.e("OpenInstall", "getWakeUp : wakeupData = $appData    channelCode:$channelCode")
    }
}
