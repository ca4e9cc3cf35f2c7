package com.example.obs.player.component.net

/**
 * The envelope every answer of the server comes in: code 200 with [data], or a failure code with
 * [msg].
 */
data class MicroServerResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
) {
    /**
     * Only code 200 counts as success. The default 0 does not.
     */
    val isSuccess: Boolean get() = code == 200
}
