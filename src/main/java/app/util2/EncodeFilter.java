/*
 * Encrypting counterpart of DecodeFilter: transform returns Encryptor.encrypt of the input and
 * declares no checked exceptions.
 */
package app.util2;

public final class EncodeFilter extends ByteFilter {

    public EncodeFilter() {
    }

    public EncodeFilter(ByteFilter next) {
        super(next);
    }

    @Override
    public final byte[] transform(byte[] data) {
        return Encryptor.encrypt(data);
    }

}
