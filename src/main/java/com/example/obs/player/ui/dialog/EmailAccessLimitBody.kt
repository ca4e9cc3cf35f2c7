/*
 * Holds a prebuilt parameter map and, when invoked as a request block, sends it unchanged as the
 * request's JSON body.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.request.BodyRequest

/**
 * 邮箱验证码请求的 JSON body（accessLimitParams）。
 */
private class EmailAccessLimitBody(
    private val accessLimitParams: Map<String, Any?>,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(accessLimitParams)
    }
}
