package com.example.obs.player.model

/**
 * The server's migration settings, fetched at start.
 */
class MigrateConfigModel
