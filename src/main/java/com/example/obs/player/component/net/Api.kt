/*
 * Appends the given segments to this string, separated by slashes.
 */
package com.example.obs.player.component.net

fun String.withPath(vararg params: Any): String {
    // For example, "api".withPath("u", 7) gives "api/u/7", and no params leave "api/".
    val basePath = if (!endsWith("/")) "$this/" else this
    return basePath + params.joinToString("/")
}
