/*
 * Holds one photo album entry as empty-string-defaulted text fields, serializable as JSON-style
 * data and passable between Android components.
 */
package com.example.obs.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits a key yields an empty string.
 */
@Serializable
@Parcelize
data class AnchorPhotoAlbumModel(
    var id: String = "",
    var photoUrl: String = "",
    var background: String = "",
    var merchantId: String = "",
    var sort: String = "",
    var avatar: String = "",
    var anchorId: String = "",
): Parcelable
