package com.example.obs.player.ui.activity.main

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.component.net.AndWebSocket
import com.example.obs.player.model.LiveRoomModel
import com.example.obs.player.model.jumpToLiveRoom
import com.example.obs.player.utils.LogHelper

/**
 * The home screen: the live rooms to enter; it holds the server's WebSocket while it is open.
 */
class MainActivity : AppCompatActivity() {
    private var socket: AndWebSocket? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        loadRooms()
        socket = AndWebSocket().url(NetConfig.host.replaceFirst("http", "ws").trimEnd('/') + "/ws")
            .callBack(SocketLog).connect()
    }

    /** The live rooms (and games and links among them); a tap jumps where the entry leads. */
    private fun loadRooms() = scopeNetLife {
        val rooms = Post<List<LiveRoomModel>>("/plr/zbliv/live/list").await()
        val list = requireViewById<LinearLayout>(R.id.list_rooms)
        rooms.forEach { room ->
            list.addView(TextView(this@MainActivity).apply {
                text = room.title
                textSize = 16f
                setTextColor(Color.parseColor("#1565C0"))
                setPadding(0, 24, 0, 24)
                setOnClickListener { jumpToLiveRoom(room, "anchorId" to room.anchorId, "title" to room.title) }
            })
        }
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
