package com.example.obs.player.model

/**
 * A person's card: who ([id], [nickname], [headImg]), their fans, whether the user follows them,
 * and [type] (1: no operation menu on the card).
 */
data class UserInfoBean(
    var id: String = "",
    var nickname: String = "",
    var headImg: String = "",
    var fansNum: Long = 0,
    var focusOn: Boolean = false,
    var type: Int = 0,
)
