// Stand-in for the openinstall SDK (not served): told the data of the link that opened the app.
package com.fm.openinstall.listener

import com.fm.openinstall.model.AppData

abstract class AppWakeUpAdapter {
    abstract fun onWakeUp(appData: AppData)
}
