// Stand-in for the openinstall SDK (not served): the channel and the bound data of a link.
package com.fm.openinstall.model

data class AppData(val channel: String, val data: String)
