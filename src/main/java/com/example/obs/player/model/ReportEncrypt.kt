package com.example.obs.player.model

import com.example.obs.player.utils.Security

/**
 * Encrypts the error report's text; stands until model/LiveExtensionsKt.kt, which holds the same
 * extension, is in the build.
 */
internal fun String.encrypt(): String = Security.encryptComId(this)
