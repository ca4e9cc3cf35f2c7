package com.example.obs.player.model

/**
 * The server-status check's answer; a check that answers at all means the server is up. It also
 * carries the sign-in settings: the ways offered to register and log in (shown first), the
 * register way by default, and whether registering is open ("1").
 */
class ServerStatusData(
    val registerTypeDisplayV58: String = "",
    val loginDisplayV58: String = "",
    val registerWayV58: String = "",
    val registerMethodV58: String = "",
)
