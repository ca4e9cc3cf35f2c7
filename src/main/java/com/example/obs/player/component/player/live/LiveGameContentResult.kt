package com.example.obs.player.component.player.live

import com.drake.net.request.BodyRequest

/** The body asking the content of [manager]'s room game: the room (anchor and show) and its game. */
internal fun liveGameContentResult(manager: LiveManager): BodyRequest.() -> Unit = {
    json(
        "anchorId" to manager.roomInfoNew?.anchorId,
        "liveId" to manager.roomInfoNew?.liveId,
        "gameId" to manager.roomInfoNew?.gameId,
    )
}
