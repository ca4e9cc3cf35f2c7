package com.example.obs.player.ui.dialog

import com.drake.net.reflect.TypeToken

/**
 * 邮箱验证码请求的 String 返回类型。
 */
class StringTypeToken1 : TypeToken<String>()
