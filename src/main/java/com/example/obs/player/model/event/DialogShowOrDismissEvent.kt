package com.example.obs.player.model.event

/** A dialog of the live room shown or dismissed ([type]), told apart by [dialogId]. */
data class DialogShowOrDismissEvent(val type: String, val dialogId: String = "")
