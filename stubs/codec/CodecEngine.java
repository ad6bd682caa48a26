// Stand-in for the Alibaba NLS speech codec engine (a native library, not served). Writes the samples as
// 16-bit little-endian PCM instead of compressing them; returns the number of bytes written.
package codec;

public class CodecEngine {
    private boolean enabled = true;
    private boolean released;

    public int encode(short[] samples, int offset, int count, byte[] output) {
        if (released || !enabled) return 0;
        int n = Math.min(Math.min(count, samples.length - offset), output.length / 2);
        for (int i = 0; i < n; i++) {
            short s = samples[offset + i];
            output[2 * i] = (byte) s;
            output[2 * i + 1] = (byte) (s >> 8);
        }
        return 2 * n;
    }

    public boolean setEnabled(boolean enabled) {
        this.enabled = enabled;
        return !released;
    }

    public void release() {
        released = true;
    }
}
