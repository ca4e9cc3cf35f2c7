package com.example.obs.player.component.data.dto

/** The user's wallet: its balance (in gold). */
data class MemberWalletsDto(var balance: String = "0")
