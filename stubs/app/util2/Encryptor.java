// Stand-in for an outside SDK's packet encryptor (its internals under the names app/util2 uses).
package app.util2;

import java.security.GeneralSecurityException;

public final class Encryptor {
    public static byte[] encrypt(byte[] data) {
        try {
            return PacketCipher.encrypt(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
