package com.example.obs.player.model

/**
 * The server-status check's answer; a check that answers at all means the server is up.
 */
class ServerStatusData
