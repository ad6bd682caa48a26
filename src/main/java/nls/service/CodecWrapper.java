/*
 * Keeps one CodecEngine, created in the constructor, and passes encode, enable and release calls
 * through to it.
 */
package nls.service;

import codec.CodecEngine;

public class CodecWrapper {
    public CodecEngine engine = null;

    public CodecWrapper() {
        engine = new CodecEngine();
    }

    public int encode(short[] samples, byte[] output) {
        // Always passes offset 0 and length 320, whatever the array's length.
        return engine.encode(samples, 0, 320, output);
    }

    public boolean setEnabled(boolean enabled) {
        return engine.setEnabled(enabled);
    }

    public void release() {
        engine.release();
    }
}
