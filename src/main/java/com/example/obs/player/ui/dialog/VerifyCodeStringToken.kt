/*
 * Subclasses TypeToken so the String type argument is kept at runtime.
 */
package com.example.obs.player.ui.dialog

import com.drake.net.reflect.TypeToken

class VerifyCodeStringToken : TypeToken<String>()
