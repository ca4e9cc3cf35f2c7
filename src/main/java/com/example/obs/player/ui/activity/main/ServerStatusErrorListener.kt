/*
 * On a failed request, moves the splash screen to the OPTIMIZING step and stores an error message.
 */
package com.example.obs.player.ui.activity.main

import com.example.obs.player.component.net.MyErrorHandler

internal class ServerStatusErrorListener(private val activity: SplashActivity): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        activity.model.step = SplashStep.OPTIMIZING
        // Falls back to MyErrorHandler's text, then an empty string, so respMsg never gets null.
        activity.errorBean.respMsg = exception.message ?: MyErrorHandler.getMessage(exception) ?: ""
    }
}
