package com.example.obs.player.model

import androidx.databinding.BaseObservable

/**
 * An anchor's page: who they are, whether they are live, their fans (and whether the user is one)
 * and their photo album.
 */
class AnchorInfoDetailsModel(
    val id: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val introduction: String = "",
    val tags: List<String> = emptyList(),
    val isLiving: Boolean = false,
    var fans: Int = 0,
    var focus: Boolean = false,
    val photos: List<AnchorPhotoAlbumModel> = emptyList(),
) : BaseObservable()
