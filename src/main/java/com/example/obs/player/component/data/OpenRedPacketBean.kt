package com.example.obs.player.component.data

/**
 * The answer to opening a red packet: [status] [GRABBED] (the user took [amount]), [PARTICIPATED]
 * (the user took [amount] before), [OVER] (all taken) or [ENDED] (its time is up).
 */
data class OpenRedPacketBean(
    var status: Int = 0,
    var amount: String = "0",
) {
    /**
     * The values of status as the server sends them. A new bean's status is 0, GRABBED.
     */
    companion object {
        const val GRABBED = 0
        const val PARTICIPATED = 1
        const val OVER = 2
        const val ENDED = 3
    }
}
