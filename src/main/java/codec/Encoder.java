package codec;

import android.util.Base64;

/**
 * Base64 without line breaks, the form UrlUtil.decodeUrl reads back.
 */
public class Encoder {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
