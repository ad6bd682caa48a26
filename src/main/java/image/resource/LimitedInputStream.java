/*
 * Wraps a stream so that, after mark, no more than the mark's read limit can be read before reset,
 * and reads past it report end of stream. mark arms the limit in bytesLeft. Each read and skip
 * passes its request through clampToLimit and then subtracts what was actually taken via
 * consumeBytes. reset lifts the limit again. With no mark active, every call passes straight
 * through to the wrapped stream.
 */
package image.resource;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    public static final int UNSET_LIMIT = Integer.MIN_VALUE;
    public static final int UNKNOWN_LIMIT = -1;

    public int bytesLeft = UNSET_LIMIT;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
    }

    @Override
    public int available() throws IOException {
        if (bytesLeft == UNSET_LIMIT) {
            return super.available();
        } else {
            return Math.min(bytesLeft, super.available());
        }
    }

    public final void consumeBytes(long byteCount) {
        // A count of -1, as returned by an underlying read at end of stream, leaves bytesLeft
        // unchanged.
        if (bytesLeft == UNSET_LIMIT || byteCount == UNKNOWN_LIMIT) {
            return;
        }
        bytesLeft -= (int) byteCount;
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        bytesLeft = readlimit;
    }

    @Override
    public int read() throws IOException {
        long toRead = clampToLimit(1);
        if (toRead == -1) {
            return -1;
        }
        int b = super.read();
        consumeBytes(1);
        return b;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        bytesLeft = UNSET_LIMIT;
    }

    @Override
    public long skip(long n) throws IOException {
        long toSkip = clampToLimit(n);
        if (toSkip == -1) {
            return 0;
        }
        long skipped = super.skip(toSkip);
        consumeBytes(skipped);
        return skipped;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int maxBytesToRead = (int) clampToLimit(byteCount);
        if (maxBytesToRead == -1) {
            return -1;
        }
        int read = super.read(buffer, byteOffset, maxBytesToRead);
        consumeBytes(read);
        return read;
    }

    public final long clampToLimit(long length) {
        // Zero bytes left is reported as -1, which read turns into end of stream and skip into 0
        // bytes skipped. For example, after mark(4) and a 4-byte read, the next read returns -1.
        if (bytesLeft == 0) {
            return -1;
        }
        if (bytesLeft != UNSET_LIMIT && length > bytesLeft) {
            return bytesLeft;
        }
        return length;
    }
}
