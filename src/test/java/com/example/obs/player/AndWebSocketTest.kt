/*
 * Robolectric tests of AndWebSocket against a LocalBackend started once for the whole class.
 * connect() opens a socket to the backend, and the listener turns each callback into a string on a
 * queue, so each test reads the events in order with next(). One test covers a model frame and a
 * forced close; the other covers a close sent by the server.
 */
package com.example.obs.player

import backend.LocalBackend
import com.drake.net.NetConfig
import com.example.obs.player.component.net.AndWebSocket
import com.star.livegames.ws.protobuf.SocketProto
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AndWebSocketTest {
    companion object {
        lateinit var backend: LocalBackend

        @JvmStatic @BeforeClass fun start() { backend = startBackend() }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    private val events = LinkedBlockingQueue<String>()
    /**
     * Waits up to ten seconds and gives null on timeout, so a missing event fails an assertion
     * instead of hanging the test.
     */
    private fun next() = events.poll(10, TimeUnit.SECONDS)
    /**
     * The backend's http host becomes ws (https becomes wss) with "ws" appended; the trailing also
     * asserts the open event before any test goes on.
     */
    private fun connect() = AndWebSocket().url(NetConfig.host.replaceFirst("http", "ws") + "ws").callBack(object : AndWebSocket.AndWebSocketListener {
        override fun onConnectSuccess() { events.add("open") }
        override fun onMessage(msg: String?) { events.add("$msg") }
        override fun onMessage(bytes: ByteArray?) {}
        override fun onClosed(code: Int, reason: String?) { events.add("closed $code $reason") }
        override fun onFail() { events.add("fail") }
    }).connect().also { assertEquals("open", next()) }

    @Test
    fun modelFrameArrivesAsJsonAndForceCloseStopsSending() {
        val socket = connect()

        val model = SocketProto.Model.newBuilder().setCmd(97001).build()
        assertTrue(runBlocking { socket.sendModelAndWait(model).await() })
        // The protobuf model sent comes back to the listener as JSON text.
        assertEquals("""{"cmd":97001}""", next())

        socket.closed(AndWebSocket.WS_CLOSED_CODE_FORCE, AndWebSocket.WS_CLOSED_FORCE_REASON)
        assertEquals("closed 4500 FORCE_CLOSE", next())
        // Waits until the write executor has shut down, so the next send can only report false.
        waitUntil { socket.writeExecutor.isShutdown }
        assertFalse(runBlocking { socket.sendModelAndWait(model).await() })
    }

    @Test
    fun aCloseFromTheServerIsAnsweredAndReported() {
        connect()
        waitUntil { backend.socketOpen() }
        backend.closeSockets(1001, "going away")
        assertEquals("closed 1001 going away", next())
    }
}
