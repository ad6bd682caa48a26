/*
 * Encrypts and decrypts strings with AES in CBC mode, keyed by the bytes of the key and IV
 * strings, with the ciphertext carried as Base64 text.
 */
package app.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密 效验工具
 */
public class AesCipher {
    public static final String TRANSFORMATION = "AES/CBC/ZeroBytePadding";
    public static final String ALGORITHM = "AES";

    //AES解密
    public static String decrypt(String key, String content, String iv) throws Exception {
        try {
            SecretKeySpec sk = new SecretKeySpec(key.getBytes("ASCII"), ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // CBC needs a 16-byte IV and AES a 16, 24 or 32 byte key; other lengths make init
            // throw.
            cipher.init(Cipher.DECRYPT_MODE, sk, new IvParameterSpec(iv.getBytes()));
            byte[] bytes = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));

            return new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are logged and rethrown, unlike encrypt, which returns null.
            throw e;
        }
    }

    //AES加密
    public static String encrypt(String key, String content, String iv) {
        try {
            SecretKeySpec sk = new SecretKeySpec(key.getBytes(), ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, sk, new IvParameterSpec(iv.getBytes()));
            byte[] bytes = cipher.doFinal(content.getBytes());

            // Android's DEFAULT Base64 breaks long output into lines, so the separators are
            // stripped to give a single line.
            return Base64.encodeToString(bytes, Base64.DEFAULT).replaceAll(System.getProperty("line.separator"), ""); //base64加密，并去除换行
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
