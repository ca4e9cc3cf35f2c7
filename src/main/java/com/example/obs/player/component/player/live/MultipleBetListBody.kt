/*
 * Builds a JSON request body carrying gameId, with noPrizeIssue sent under the betIssue key.
 */
package com.example.obs.player.component.player.live

import com.drake.net.request.BodyRequest

internal class MultipleBetListBody(
    private val gameId: String,
    private val noPrizeIssue: String
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "gameId" to gameId,
            "betIssue" to noPrizeIssue
        )
    }
}
