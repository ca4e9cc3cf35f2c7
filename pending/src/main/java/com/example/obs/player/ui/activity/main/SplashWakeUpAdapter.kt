package com.example.obs.player.ui.activity.main

import android.util.Log
import t3.d_2
import u3.a_2

class SplashWakeUpAdapter: d_2() {
    override fun onWakeUp(appData: a_2) {
        val channelCode: String = appData.a()//获取渠道参数，获取绑定的渠道编号或渠道编号
        val bindData: String = appData.b()//创建的绑定数据对象

        // Only logs; nothing from the wake-up is stored or acted on here.
        Log.e("OpenInstall", "getWakeUp : wakeupData = $appData    channelCode:$channelCode")
    }
}
