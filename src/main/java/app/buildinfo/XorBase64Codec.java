/*
 * Recovers a string encoded in two layers. The input is Base64-decoded and cut into 4-byte
 * little-endian words. Each word is XORed with a key entry plus a fixed offset, turned back into
 * four chars and trimmed. The pieces are joined, and that text is Base64-decoded again as UTF-8.
 * bytesToInt, intToBytes and bytesToString carry out the word, byte and char conversions.
 */
package app.buildinfo;

import android.text.TextUtils;
import android.util.Base64;

/**
 * 使用异或运算进行base64数据解码
 */
public class XorBase64Codec {

    /**
     * Reads four bytes starting at offset as a little-endian int, so {0x01,0x02,0x03,0x04} gives
     * 0x04030201; fewer than four bytes from offset throws ArrayIndexOutOfBoundsException.
     */
    public static int bytesToInt(byte[] bytes, int offset) {
        int testInt = ((bytes[offset + 0] & 0xff)) | ((bytes[offset + 1] & 0xff) << 8);
        testInt |= ((bytes[offset + 2] & 0xff) << 16);
        testInt |= ((bytes[offset + 3] & 0xff) << 24);
        return testInt;
    }

    /**
     * Each byte is cast straight to char with sign extension, so byte 0x80 becomes U+FF80, not
     * U+0080.
     */
    public static String bytesToString(byte[] bytes) {
        StringBuilder localStringBuilder = new StringBuilder();
        char[] arrayOfChar = new char[bytes.length];
        for (int k = 0; k < bytes.length; k++) {
            arrayOfChar[k] = (char) bytes[k];
        }
        String localObject = localStringBuilder.append(arrayOfChar).toString();
        return localObject;
    }

    /**
     * Inverse of bytesToInt: it writes the least significant byte first, so 0x04030201 gives
     * {1,2,3,4}.
     */
    public static byte[] intToBytes(int i) {
        byte[] arrayOfByte = new byte[4];
        arrayOfByte[0] = (byte) (i & 0xFF);
        arrayOfByte[1] = (byte) (0xFF & i >> 8);
        arrayOfByte[2] = (byte) (0xFF & i >> 16);
        arrayOfByte[3] = (byte) (i >>> 24);
        return arrayOfByte;
    }

    public static String decodeString(String data) {
        // Null or empty input returns null, not an empty string.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // 异或密钥（占位值）
        int[] TempArray = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        try {
            byte[] bytes = Base64.decode(data, 0);
            int j = bytes.length;
            String paramString1 = "";
            // Steps through the decoded bytes 4 at a time; with 6 bytes the chunks hold 4 and then
            // 2 bytes.
            for (int i = 0; i < j; i += 4) {
                int k = 4;
                if (i + 4 > j) {
                    k = j - i;
                }
                byte[] localObject;
                try {
                    localObject = new byte[k];
                    System.arraycopy(bytes, i, localObject, 0, k);
                    // A final chunk shorter than 4 bytes makes bytesToInt throw, and the inner
                    // catch then decodes only the text gathered so far.
                    int bytesToInt = bytesToInt(localObject, 0);
                    // The key entry is chosen by byte offset modulo key length; with 17 entries,
                    // offsets 0,4,8,12,16,20 use entries 0,4,8,12,16,3.
                    long longInt = (bytesToInt ^ (TempArray[i % TempArray.length] + 3090712L));
                    byte[] localObjectgetBytes = intToBytes((int) longInt);
                    // trim removes chars at or below a space, including NULs from zero bytes, so a
                    // word can add fewer than four chars.
                    paramString1 = paramString1 + bytesToString(localObjectgetBytes).trim();
                } catch (Exception e) {
                    return new String(Base64.decode(paramString1.getBytes(), 0), "utf-8");
                }

            }

            return new String(Base64.decode(paramString1.getBytes(), 0), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Invalid outer Base64, or any other exception that reaches here, is logged and the
            // original input is returned unchanged.
            return data;
        }
    }
}
