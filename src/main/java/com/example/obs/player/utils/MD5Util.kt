package com.example.obs.player.utils

import java.security.MessageDigest

/**
 * Each call takes its own MessageDigest, so callers on different threads share no digest state.
 */
object MD5Util {
    /** The MD5 digest of [text] (UTF-8) as 32 lower-case hex digits. */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
