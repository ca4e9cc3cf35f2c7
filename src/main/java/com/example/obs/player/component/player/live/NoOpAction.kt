/*
 * A stateless no-argument callback that does nothing; the single object instance is shared by all
 * its users.
 */
package com.example.obs.player.component.player.live

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
