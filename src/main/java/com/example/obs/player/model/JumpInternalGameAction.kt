package com.example.obs.player.model

/**
 * No-op action for internal game jumps, passed where a callback is required.
 */
object JumpInternalGameAction : () -> Unit {
    override fun invoke() {
        // Do nothing for internal game jump
    }
}
