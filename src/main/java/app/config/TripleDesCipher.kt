/*
 * Encrypts and decrypts UTF-8 text with Triple DES in CBC mode with PKCS5 padding, carrying
 * ciphertext as Base64 text. Each call builds its own key and cipher from the given key and IV
 * strings, so no state is shared and calls may come in any order. A helper pads text with zero
 * bytes to the next 8-byte boundary.
 */
package app.config

import android.text.TextUtils
import codec.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * トリプルDES (desede/CBC/PKCS5Padding) による暗号化・復号
 */
object TripleDesCipher {

  const val CHARSET_NAME = "utf-8"

  @Throws(Exception::class)
  fun encrypt(secretKey: String, iv: String, plainText: String): String {
    if (TextUtils.isEmpty(plainText)) {
      return ""
    }
    // DESedeKeySpec uses the first 24 key bytes and throws if there are fewer; the IV string must
    // encode to exactly 8 bytes for CBC.
    val keySpec = DESedeKeySpec(secretKey.toByteArray())
    val keyFactory = SecretKeyFactory.getInstance("desede")
    val key = keyFactory.generateSecret(keySpec)
    val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv.toByteArray()))

    val bytes = cipher.doFinal(plainText.toByteArray(Charset.forName(CHARSET_NAME)))


    // Removes any spaces from the encoded output.
    return Base64.encode(bytes).replace(" ", "")
  }

  @Throws(Exception::class)
  fun decrypt(secretKey: String, iv: String, encryptText: String): String {
    val keySpec = DESedeKeySpec(secretKey.toByteArray())
    val keyFactory = SecretKeyFactory.getInstance("desede")
    val key = keyFactory.generateSecret(keySpec)
    val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
    cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv.toByteArray()))

    return String(cipher.doFinal(Base64.decode(encryptText)), Charset.forName(CHARSET_NAME))
  }


  /**
   * 8バイト単位になるよう末尾を0で埋める（既に8の倍数の場合も8バイト追加する）
   */
  fun padWithZeros(str: String): String? {
    try {
      val bytes: ByteArray = str.toByteArray(Charset.forName("UTF8"))
      // Adds 8 minus the remainder: 5 bytes grow to 8, 16 bytes to 24, 0 bytes to 8.
      val paddedMsg = ByteArray(bytes.size + (8 - bytes.size % 8))
      System.arraycopy(bytes, 0, paddedMsg, 0, bytes.size)
      for (i in bytes.size until paddedMsg.size) {
        paddedMsg[i] = 0
      }
      return String(paddedMsg, Charset.forName(CHARSET_NAME))
    } catch (e: UnsupportedEncodingException) {
      return null
    }
  }
}
