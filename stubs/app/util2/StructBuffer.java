// Stand-in for an outside SDK's struct buffer (its internals under the names app/util2 uses):
// each struct is its slot count, then each field written as its slot and its big-endian value.
package app.util2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StructBuffer {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    public void startStruct(int slots) {
        write(() -> out.writeByte(slots));
    }

    public void putByte(int slot, byte value) {
        write(() -> { out.writeByte(slot); out.writeByte(value); });
    }

    public void putShort(int slot, short value) {
        write(() -> { out.writeByte(slot); out.writeShort(value); });
    }

    public void putInt(int slot, int value) {
        write(() -> { out.writeByte(slot); out.writeInt(value); });
    }

    public void putLong(int slot, long value) {
        write(() -> { out.writeByte(slot); out.writeLong(value); });
    }

    /** The bytes written so far. */
    public int getSize() {
        return bytes.size();
    }

    private interface Write {
        void run() throws IOException;
    }

    private static void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
