// Stand-in for an outside SDK's byte-filter base (its internals under the names app/util2 uses):
// one step of a chain that transforms a packet's bytes.
package app.util2;

public abstract class ByteFilter {
    public ByteFilter next;

    public ByteFilter() {
    }

    public ByteFilter(ByteFilter next) {
        this.next = next;
    }

    public abstract byte[] transform(byte[] data) throws Exception;
}
