/*
 * Callable that finishes the given activity when invoked, or does nothing when the activity is
 * null.
 */
package com.example.obs.player.model

import androidx.appcompat.app.AppCompatActivity

class FinishCurrentGameFromDialogAction(private val currentGameOrNullActivity: AppCompatActivity?) : () -> Unit {
    override fun invoke() {
        currentGameOrNullActivity?.finish()
    }
}
