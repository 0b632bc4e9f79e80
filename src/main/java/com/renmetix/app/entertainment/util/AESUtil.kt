/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, taking the key, IV and
 * ciphertext as Base64 text. decrypt reverses encrypt when it gets the same key and IV.
 */
package com.renmetix.app.entertainment.util

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtil {
    fun encrypt(data: String?, key: String?, iv: String?): String {
        // The decoded key must be 16, 24 or 32 bytes and the IV 16 bytes, or cipher init throws.
        val key = SecretKeySpec(decodeBase64(key), "AES")
        val initIV = IvParameterSpec(decodeBase64(iv))

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, initIV)

        val dataByte = data?.toByteArray()
        val enBytes = cipher.doFinal(dataByte)

        // Padding rounds up to whole 16-byte blocks, so 5 bytes become 16 and encode to 24 Base64
        // characters; the line breaks that Base64.DEFAULT inserts are stripped.
        return Base64.encodeToString(enBytes, Base64.DEFAULT).replace("\n", "")
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(data: String, key: String, iv: String):String{
        val ivObj = IvParameterSpec(decodeBase64(iv))
        val aesKey = SecretKeySpec(decodeBase64(key), "AES")


        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, aesKey, ivObj)
        val enBytes = cipher.doFinal(decodeBase64(data))
        return String(enBytes)
    }

    fun decodeBase64(originString: String?): ByteArray {
        return Base64.decode(originString, Base64.DEFAULT)
    }
}
