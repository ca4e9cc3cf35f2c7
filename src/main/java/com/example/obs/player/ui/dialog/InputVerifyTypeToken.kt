/*
 * A reusable type token that captures String as the target type.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.reflect.TypeToken

class InputVerifyTypeToken: TypeToken<String>()
