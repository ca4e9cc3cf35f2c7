package com.example.obs.player.model.event

/** Another room offered to go on to ([anchorId], under its [title]), as when this one ends. */
data class ChangeLiveRoomEvent(val anchorId: String, val title: String)
