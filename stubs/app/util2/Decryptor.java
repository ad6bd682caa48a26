// Stand-in for an outside SDK's packet decryptor (its internals under the names app/util2 uses):
// undoes Encryptor.
package app.util2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class Decryptor {
    public static byte[] decrypt(byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        return PacketCipher.decrypt(data);
    }
}
