package com.example.obs.player.utils

import java.net.URLConnection

/**
 * Guessed from the extension alone; the file is never read.
 */
object FileUtils {
    /** The MIME type a file's name tells ("image/png"); empty when it tells none. */
    fun getMimeType(fileName: String): String = URLConnection.guessContentTypeFromName(fileName).orEmpty()
}
