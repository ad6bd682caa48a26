/*
 * A ByteFilter step that decrypts: transform returns Decryptor.decrypt of the input and lets each
 * checked exception that call declares (certificate, algorithm, key, padding, block size and I/O)
 * reach the caller. The second constructor passes a next filter to ByteFilter.
 */
package app.util2;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class DecodeFilter extends ByteFilter {

    public DecodeFilter() {
    }

    public DecodeFilter(ByteFilter next) {
        super(next);
    }

    @Override
    public final byte[] transform(byte[] data) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        return Decryptor.decrypt(data);
    }

}
