/*
 * Encrypts strings to Base64 text and back with AES/CBC/PKCS5Padding, using a key built from a
 * constant plus the shared iv. Both functions build the same key and cipher settings on each call,
 * so decrypt inverts encrypt. Any exception is printed and turned into a null result.
 */
package it.galvenex.sl.helpers.encryption

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object StringCipher {
    /**
     * Shared by both directions; with key and iv fixed, equal inputs always encrypt to the same
     * text.
     */
    private val iv = IvParameterSpec(byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0))

    fun encrypt(strToEncrypt: String): String? {
        try {
            val key = "AES_KEY_16_BYTES"
            val skeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            // A new Cipher on each call, so concurrent calls share no cipher state.
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            // Plaintext is encoded as UTF-8, Kotlin's default. NO_WRAP keeps the Base64 on one
            // line, and decrypt decodes with the same flag.
            return Base64.encodeToString(cipher.doFinal(strToEncrypt.toByteArray()), Base64.NO_WRAP)
        } catch (ex: Exception) {
            println("Error while encrypting: $ex")
        }
        return null
    }

    /**
     * Inverse of [encrypt]: the Base64 text is decoded and decrypted with the same key and iv.
     * Null when the text is not something [encrypt] produced.
     */
    fun decrypt(strToDecrypt: String): String? {
        try {
            val key = "AES_KEY_16_BYTES"
            val skeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            // The decrypted bytes are read back as UTF-8, matching encrypt.
            return String(cipher.doFinal(Base64.decode(strToDecrypt, Base64.NO_WRAP)))
        } catch (ex: Exception) {
            println("Error while decrypting: $ex")
        }
        return null
    }
}
