package com.example.obs.player.component.net

/**
 * Request tags.
 */
object HttpFlags {
    /** A request to a full address that the server handed out, such as a file to download. */
    const val ORIGINAL = "original"
}
