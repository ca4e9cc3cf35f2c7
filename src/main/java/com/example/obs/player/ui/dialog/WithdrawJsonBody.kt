/*
 * Configures a request so that it sends the given parameter map as its JSON body.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.request.BodyRequest

private class WithdrawJsonBody(private val params: HashMap<String, Any>) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(params)
    }
}
