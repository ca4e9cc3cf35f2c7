package com.example.obs.player.model.danmu

import org.json.JSONObject

/**
 * A message the server pushes over the WebSocket: its command and its message as it came ([orgMsg]).
 */
class SocketResponse(val cmd: Int = 0, val orgMsg: String = "") {
    /**
     * {"a":1} with cmd 0 becomes {"a":1,"cmd":0}; a cmd already in the JSON is replaced.
     */
    companion object {
        /**
         * Turns a received SocketProto.Model, as JsonFormat prints it, into the JSON a socket
         * listener is handed: one line, with its cmd always there (proto3 JSON leaves out a field
         * at its default value, so cmd 0 would be missing).
         */
        fun processJsonStr(cmd: Int, json: String): String = JSONObject(json).put("cmd", cmd).toString()
    }
}
