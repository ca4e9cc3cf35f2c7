package com.example.obs.player.model

/**
 * An uploaded file: the address it is downloaded from.
 */
data class UploadFilesBean(val dlurl: String = "")
