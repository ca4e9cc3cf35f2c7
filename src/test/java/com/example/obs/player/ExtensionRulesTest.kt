/*
 * Robolectric tests of three helpers: debounce on a virtual-time scope, parseToInt on untidy
 * input, and onResponseException on a ResponseException whose cause is a ResponseThrowable.
 */
package com.example.obs.player

import com.drake.net.exception.ResponseException
import com.example.obs.player.component.net.ResponseThrowable
import com.example.obs.player.model.debounce
import com.example.obs.player.model.onResponseException
import com.example.obs.player.model.parseToInt
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ExtensionRulesTest {
    @Test
    fun debounceRunsOnceForABurst() {
        val scope = TestScope(StandardTestDispatcher())
        val seen = mutableListOf<Int>()
        val debounced = debounce<Int>(300L, scope) { seen += it }
        repeat(5) { debounced(it) }
        scope.advanceUntilIdle()
        debounced(9)
        scope.advanceUntilIdle()
        // The five quick calls leave only 0, so the first value of a burst is the one delivered;
        // 9, sent after the wait, runs on its own.
        assertEquals(listOf(0, 9), seen)
    }

    @Test
    fun parseToIntTruncatesAndFallsBackToZero() {
        // Decimals are cut toward zero and surrounding spaces are ignored: 12.9 gives 12 and -3.7
        // gives -3.
        assertEquals(12, " 12.9 ".parseToInt())
        assertEquals(-3, "-3.7".parseToInt())
        assertEquals(0, null.parseToInt())
        assertEquals(0, "abc".parseToInt())
    }

    @Test
    fun onResponseExceptionMatchesTagsAndHandsOnTheCause() {
        val response = Response.Builder().request(Request.Builder().url("http://127.0.0.1/").build())
            .protocol(Protocol.HTTP_1_1).code(400).message("Bad").build()
        val cause = ResponseThrowable(400, "E1", "k", "Expired")
        val error = ResponseException(response, "Expired (E1)", cause, "E1")
        var handed: ResponseThrowable? = null
        // Returns true when any tag given matches the exception's tag E1, and the block receives
        // the cause.
        assertTrue(error.onResponseException("E0", "E1") { handed = it })
        assertEquals(cause, handed)
        // With no tags, any ResponseException matches; "E2" does not match, and an exception of
        // another type never does.
        assertTrue(error.onResponseException())
        assertFalse(error.onResponseException("E2"))
        assertFalse(IOException("x").onResponseException())
    }
}
