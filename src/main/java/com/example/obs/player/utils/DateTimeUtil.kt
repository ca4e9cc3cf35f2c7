package com.example.obs.player.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Locale.US makes month and day names parse the same whatever the device's language.
 */
object DateTimeUtil {
    /** The time [date] written in [pattern], in milliseconds; 0 when it is null or unreadable. */
    fun toMilliSecond(date: String?, pattern: String): Long =
        date?.let { runCatching { SimpleDateFormat(pattern, Locale.US).parse(it)?.time }.getOrNull() } ?: 0L
}
