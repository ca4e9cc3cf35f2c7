package com.example.obs.player.utils

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the values the app stores or sends (AES-CBC, Base64 text) and reads them back.
 */
object Security {
    private val key = SecretKeySpec("obs.player.comId".toByteArray(), "AES")
    private val iv = IvParameterSpec("obs.player.iv.16".toByteArray())

    @JvmStatic
    fun encryptComId(text: String): String {
        // A new Cipher for each call, because a Cipher keeps state between init and doFinal.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)
        // The text is encoded as UTF-8 and the cipher bytes as standard Base64. decryptComId
        // undoes both steps in reverse order.
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
    }

    /** Text that is not something [encryptComId] made is returned as it is. */
    @JvmStatic
    fun decryptComId(text: String): String = runCatching {
        // Input that isn't Base64, or whose padding doesn't check out, throws somewhere in this
        // block and gets the text back instead.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        String(cipher.doFinal(Base64.getDecoder().decode(text)))
    }.getOrDefault(text)
}
