package com.example.obs.player.model

/**
 * No-op action for third-party game jumps, passed where a callback is required.
 */
object JumpThirdPartyGameAction : () -> Unit {
    override fun invoke() {
        // Do nothing for third party game jump
    }
}
