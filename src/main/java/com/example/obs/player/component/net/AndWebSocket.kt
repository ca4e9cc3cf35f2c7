/*
 * Wraps an OkHttp WebSocket: callers set a listener and a URL through chained calls, then call
 * connect, after which OkHttp's events are relayed to that listener. Every outgoing frame, text or
 * protobuf, is queued on one single-thread executor, so writes leave the caller's thread and go
 * out in the order they were submitted. The wait variants return a CompletableDeferred that
 * completes with whether OkHttp accepted the frame. Incoming binary frames are decoded as
 * SocketProto.Model, rendered to JSON and passed on as text. A close with code 4500 and reason
 * FORCE_CLOSE shuts the executor down, and after that every send is dropped.
 */
package com.example.obs.player.component.net

import com.drake.logcat.loge
import com.example.obs.player.model.danmu.SocketResponse
import com.example.obs.player.utils.LogHelper
import com.google.gson.Gson
import com.google.protobuf.util.JsonFormat
import com.star.livegames.ws.protobuf.SocketProto
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject

class AndWebSocket {
    /**
     * WebSocket监听
     */
    interface AndWebSocketListener {
        /**
         * Called from OkHttp's onOpen, on OkHttp's reader thread rather than the main thread.
         */
        fun onConnectSuccess()
        fun onMessage(msg: String?)
        /**
         * The listener in this class hands decoded binary frames to the String overload instead.
         */
        fun onMessage(bytes: ByteArray?)
        fun onClosed(code: Int, reason: String?)
        fun onFail()
    }

    private var andWebSocketListener: AndWebSocketListener? = null
    private var url: String? = null
    private val wsTag = "WebSocket"
    private var okHttpClient: OkHttpClient? = null
    private var mWebSocket: WebSocket? = null
    /**
     * Serializes all writes; once it is shut down it stays down unless this public field is given
     * a new executor.
     */
    var writeExecutor = Executors.newSingleThreadExecutor()
    private var anchorId = ""//主播id

    fun callBack(andWebSocketListener: AndWebSocketListener?) = apply {
        this.andWebSocketListener = andWebSocketListener
    }

    fun url(url: String?) = apply {
        this.url = url
    }

    fun connect(): AndWebSocket {
        LogHelper.d(wsTag, "connect url = $url")
        // Each call builds a new client and socket, and the previous mWebSocket reference is
        // overwritten without being closed.
        okHttpClient = OkHttpClient.Builder().build()
        val request: Request = Request.Builder().url(url ?: "").build()
        mWebSocket = okHttpClient!!.newWebSocket(request, webSocketListener) //创建连接并传入回调函数
        return this
    }

    /**
     * Fire-and-forget: nothing reports whether the frame was queued, and a null socket at run time
     * silently drops it.
     */
    fun send(s: String?) {
        if (writeExecutor.isShutdown) return
        try {
            writeExecutor.execute {
                if (mWebSocket == null) return@execute
                val isSend = mWebSocket!!.send(s!!)
                try {
                    // The JSON parse only serves logging; plain text that is not JSON just logs a
                    // JSONException after the frame has gone out.
                    val jsonObject = JSONObject(s)
                    if (jsonObject.has("cmd")) {
                        val cmd = jsonObject.getString("cmd")
                        LogHelper.d(wsTag, "cmd:$cmd is it send successfully?==$isSend")
                    }
                } catch (e: JSONException) {
                    e.loge()
                }
            }
        } catch (e: RejectedExecutionException) {
            e.loge()
        } catch (e: Exception) {
            e.loge()
        }
    }

    /**
     * 发送消息并等待结果
     */
    fun sendAndWait(s: String?): CompletableDeferred<Boolean> {
        // The deferred is completed on every path (shut-down executor, null socket, rejected task,
        // normal send), so awaiting it does not hang on those paths.
        val completableDeferred=CompletableDeferred<Boolean>()
        // Carries the result from the executor thread to the completion call; it starts false, so
        // any path that skips the send reports false.
        var isSend = AtomicBoolean(false)
        if (writeExecutor.isShutdown){
            completableDeferred.complete(false)
            return completableDeferred
        }
        try {
            writeExecutor.execute {
                if (mWebSocket != null) {
                    // OkHttp returns true only when the frame was enqueued, not when it was
                    // delivered; it returns false once the socket is closing or closed.
                    isSend.set(mWebSocket!!.send(s!!))
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.has("cmd")) {
                            val cmd = jsonObject.getString("cmd")
                            LogHelper.d(wsTag, "cmd:" + cmd + " is it send successfully?==" + isSend)
                        }
                    } catch (e: JSONException) {
                        e.loge()
                    }
                }
                completableDeferred.complete(isSend.get())
            }
        } catch (e: RejectedExecutionException) {
            e.loge()
            completableDeferred.complete(isSend.get())
        } catch (e: Exception) {
            e.loge()
            completableDeferred.complete(isSend.get())
        }
        return completableDeferred
    }

    fun sendByModel(socketModel: SocketProto.Model) {
        val cmd = socketModel.cmd
        // The numeric cmd is passed as a string so that sendByteMsg can suppress logging for
        // "999".
        sendByteMsg(ByteString.of(*socketModel.toByteArray()),cmd.toString())
        webSocketLog(true,socketModel)
    }

    /**
     * The default cmd "0000" only affects logging.
     */
    fun sendByteMsg(
        msg: ByteString,
        cmd: String = "0000"
    ) {
        if (writeExecutor.isShutdown) return
        try {
            writeExecutor.execute {
                if (mWebSocket == null) return@execute
                val isSend = mWebSocket?.send(msg)
                // Frames with cmd "999" are sent but not logged, which keeps frequent traffic out
                // of the log.
                val loggedCmd = cmd.takeIf { it != "999" }
                loggedCmd?.let {
                    LogHelper.d(
                        wsTag,
                        "client sendByteMsg cmd:" + cmd + " successfully? = " + isSend + " , sendMsg = " + JsonFormat.printer()
                            .print(
                                SocketProto.Model.parseFrom(msg.toByteArray())
                            )
                    )
                }
            }

        } catch (e: Exception) {
            e.loge()
        }
    }

    /**
     * The binary counterpart of sendAndWait: the model is serialized on the caller's thread, and
     * the deferred completes false when the executor is shut down, the socket is null or the task
     * is rejected.
     */
    fun sendModelAndWait(socketModel: SocketProto.Model): CompletableDeferred<Boolean> {
        val cmd = socketModel.cmd
        val msg = ByteString.of(*socketModel.toByteArray())
        val completableDeferred=CompletableDeferred<Boolean>()
        var isSend = AtomicBoolean(false)
        if (writeExecutor.isShutdown){
            completableDeferred.complete(false)
            return completableDeferred
        }
        try {
            writeExecutor.execute {
                if (mWebSocket != null) {
                    // Maps a null result from the safe call to false, so a socket nulled between
                    // the check and the send counts as not sent.
                    isSend.set(mWebSocket?.send(msg)==true)
                    webSocketLog(true,socketModel)
                    try {
                        LogHelper.d(
                            wsTag,
                            "cmd:" + cmd + " is it send successfully?==" + isSend
                        )
                    } catch (e: JSONException) {
                        e.loge()
                    }
                }
                completableDeferred.complete(isSend.get())
            }
        } catch (e: RejectedExecutionException) {
            e.loge()
            completableDeferred.complete(isSend.get())
        } catch (e: Exception) {
            e.loge()
            completableDeferred.complete(isSend.get())
        }

        return completableDeferred
    }


    /**
     * Called for both sent and received models, with isSend telling them apart.
     */
    fun webSocketLog(isSend: Boolean,model: SocketProto.Model){
        // 此构建中不做任何处理
    }

    /**
     * A null argument keeps the previous id rather than clearing it.
     */
    fun setAnchorId(anchorId: String?) {
        if (null != anchorId)
            this.anchorId = anchorId
    }

    private val webSocketListener = object : WebSocketListener() {
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            // Serializes the Throwable with Gson so that its fields show up in the log line.
            LogHelper.e(wsTag, "onFailure throwable = ${Gson().toJson(t)}")
            t.printStackTrace()
            if (andWebSocketListener != null) {
                andWebSocketListener!!.onFail()
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Assumes every binary frame is a SocketProto.Model, because the listener receives
            // only the processed JSON string and never the raw bytes.
            val received = SocketProto.Model.parseFrom(bytes.toByteArray())
            val formattedProtoJson = JsonFormat.printer().print(received)
            LogHelper.d(
                wsTag,
                "client onMessage 接收原始数据 cmd = " + received.cmd + ", received = $formattedProtoJson"
            )
            webSocketLog(false,received)
            // The cmd lets SocketResponse reshape the generic proto JSON for that message type
            // before it reaches the listener.
            val receivedModelJson = SocketResponse.processJsonStr(received.cmd, formattedProtoJson)
            if (andWebSocketListener != null) {
                andWebSocketListener?.onMessage(receivedModelJson)
            }
            super.onMessage(webSocket, bytes)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (andWebSocketListener != null) {
                andWebSocketListener!!.onMessage(text)
            }
            super.onMessage(webSocket, text)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (andWebSocketListener != null) {
                andWebSocketListener!!.onConnectSuccess()
            }
            super.onOpen(webSocket, response)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // The server closed first: answering its close ends the handshake, so onClosed follows.
            webSocket.close(1000, null)
            super.onClosing(webSocket, code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (andWebSocketListener != null) {
                andWebSocketListener!!.onClosed(code, reason)
            }
            // Both parts must match: code 4500 with reason "FORCE_CLOSE" stops the writer, while
            // 4500 with any other reason, or 4501 "RECONNECT", leaves it running so the instance
            // can reconnect and send again.
            if (code == WS_CLOSED_CODE_FORCE && reason == WS_CLOSED_FORCE_REASON) {
                try {
                    // New writes are refused at once (the send methods return, the wait variants
                    // complete with false); queued ones get up to 100 ms before shutdownNow() drops them.
                    writeExecutor.shutdown()
                    if (!writeExecutor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                        writeExecutor.shutdownNow()
                    }
                } catch (e: InterruptedException) {
                    // An interrupted wait skips the grace period and drops the queued writes
                    // immediately.
                    writeExecutor.shutdownNow()
                }
            }
            super.onClosed(webSocket, code, reason)
        }
    }

    /**
     * Starts the close handshake, and onClosed fires once it completes. Passing
     * WS_CLOSED_CODE_FORCE with WS_CLOSED_FORCE_REASON also stops the writer at that point.
     */
    fun closed(code: Int, reason: String) {
        mWebSocket?.close(code, reason)
    }

    companion object {
        /**
         * Custom close codes in the 4000–4999 range, which the WebSocket protocol leaves to
         * applications.
         */
        const val WS_CLOSED_CODE_FORCE = 4500 // 与FORCE_CLOSE一起关闭时,同时关闭发送线程
        const val WS_CLOSED_FORCE_REASON = "FORCE_CLOSE"
        const val WS_CLOSED_CODE_RECONNECT = 4501 // 加入4501 用做重连
        const val WS_CLOSED_CODE_RECONNECT_REASON = "RECONNECT"
    }
}
