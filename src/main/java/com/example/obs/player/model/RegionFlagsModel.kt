package com.example.obs.player.model

/**
 * The regions' flags, as the server lists them; nothing reads them in this build.
 */
class RegionFlagsModel
