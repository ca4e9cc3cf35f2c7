package com.example.obs.player.ui.activity.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.NetConfig
import com.example.obs.player.R
import com.example.obs.player.component.net.AndWebSocket
import com.example.obs.player.utils.LogHelper

/**
 * The home screen; it holds the server's WebSocket while it is open.
 */
class MainActivity : AppCompatActivity() {
    private var socket: AndWebSocket? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        socket = AndWebSocket().url(NetConfig.host.replaceFirst("http", "ws").trimEnd('/') + "/ws")
            .callBack(SocketLog).connect()
    }

    override fun onDestroy() {
        // A force close also stops the socket's write thread.
        socket?.closed(AndWebSocket.WS_CLOSED_CODE_FORCE, AndWebSocket.WS_CLOSED_FORCE_REASON)
        super.onDestroy()
    }

    private object SocketLog : AndWebSocket.AndWebSocketListener {
        override fun onConnectSuccess() = LogHelper.d("MainActivity", "socket open")
        override fun onMessage(msg: String?) = LogHelper.d("MainActivity", "socket message $msg")
        override fun onMessage(bytes: ByteArray?) = Unit
        override fun onClosed(code: Int, reason: String?) = LogHelper.d("MainActivity", "socket closed $code $reason")
        override fun onFail() = LogHelper.e("MainActivity", "socket failed")
    }
}
