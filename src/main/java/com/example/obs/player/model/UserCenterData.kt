package com.example.obs.player.model

/**
 * The signed-in user's page: their name and avatar.
 */
data class UserCenterData(val nickname: String = "", val avatarUrl: String = "")
