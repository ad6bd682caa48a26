/*
 * Encrypts and decrypts text with Triple DES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64. encrypt and decrypt reverse each other when given the same key and IV
 * strings. The key and IV are used as the raw bytes of their strings. zeroPad is a standalone
 * helper that neither cipher method calls.
 */
package app.crypto

import android.text.TextUtils
import app.codec.Base64Codec
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec

object DesCipher {

    const val CHARSET_NAME = "utf-8"

    @Throws(Exception::class)
    fun decrypt(secretKey: String, iv: String, encryptText: String): String {
        val skf = SecretKeyFactory.getInstance("desede")
        // DESedeKeySpec reads the first 24 bytes of the key string and throws if it encodes to
        // fewer.
        val key = skf.generateSecret(DESedeKeySpec(secretKey.toByteArray()))
        val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
        // The IV string must encode to exactly 8 bytes, the DESede block size.
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv.toByteArray()))
        return String(cipher.doFinal(Base64Codec.decode(encryptText)), Charset.forName(CHARSET_NAME))
    }

    @Throws(Exception::class)
    fun encrypt(secretKey: String, iv: String, plainText: String): String {
        // Empty input returns an empty string instead of the Base64 form of a single padding
        // block.
        if (TextUtils.isEmpty(plainText)) {
            return ""
        }
        val skf = SecretKeyFactory.getInstance("desede")
        val key = skf.generateSecret(DESedeKeySpec(secretKey.toByteArray()))
        val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv.toByteArray()))
        return Base64Codec.encode(cipher.doFinal(plainText.toByteArray(Charset.forName(CHARSET_NAME)))).replace(" ", "")
    }

    // Pads the UTF-8 bytes of str with zero bytes up to the next multiple of 8
    fun zeroPad(str: String): String? {
        try {
            val symbol = 8
            val strByte = str.toByteArray(charset("UTF8"))
            val strByteLen = strByte.size

            // At least one zero byte is always added, so 5 bytes become 8 but 8 bytes become 16.
            val destLen = (symbol - strByteLen % symbol) + strByteLen
            val destByte = ByteArray(destLen)
            System.arraycopy(strByte, 0, destByte, 0, strByteLen)
            for (i in strByteLen..destLen - 1 step 1) {
                destByte[i] = 0
            }
            return String(destByte, Charset.forName(CHARSET_NAME))
        } catch (e: UnsupportedEncodingException) {
            return null
        }
    }

}
