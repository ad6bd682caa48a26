// Stand-in for the NLS codec loader (a native library, not served; the code calls it by its obfuscated
// names): a() gives the loader, b() tells whether the codec is usable, which the JVM codec stand-in
// (codec.CodecEngine) always is.
package com.nlspeech.nlscodec;

public final class NlsCodec2 {
    private static final NlsCodec2 instance = new NlsCodec2();

    public static NlsCodec2 a() {
        return instance;
    }

    public boolean b() {
        return true;
    }
}
