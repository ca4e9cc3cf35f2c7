package com.example.obs.player.model.event

/**
 * Sent when a dialog over the live room shows or goes ([action]), with the dialog's [dialogId] so a
 * listener can pair the two events of one dialog.
 */
data class DialogShowOrDismissEvent(val action: String, val dialogId: String)
