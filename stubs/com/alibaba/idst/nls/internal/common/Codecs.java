// Stand-in for the NLS SDK's codec registry (not served; called by its obfuscated names): c() gives the
// registry, d() tells whether a codec is registered, which the JVM codec stand-in always is.
package com.alibaba.idst.nls.internal.common;

public final class Codecs {
    private static final Codecs instance = new Codecs();

    public static Codecs c() {
        return instance;
    }

    public boolean d() {
        return true;
    }
}
