/*
 * Wraps an optional activity as a callable that finishes it when invoked, or does nothing when it
 * is null.
 */
package com.example.obs.player.model

import androidx.appcompat.app.AppCompatActivity

class FinishCurrentGameAction(private val currentGameOrNullActivity: AppCompatActivity?) : () -> Unit {
    override fun invoke() {
        currentGameOrNullActivity?.finish()
    }
}
