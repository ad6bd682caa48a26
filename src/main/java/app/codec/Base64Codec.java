package app.codec;

import android.util.Base64;

/**
 * Base64 without line breaks, for the 3DES ciphers.
 */
public class Base64Codec {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
