// Stand-in for Tiny's BatchCompressResult (com.zxy.android:tiny, not served): the outcomes of a batch.
package com.zxy.tiny.common;

public class BatchCompressResult {
    public CompressResult[] results;
    public boolean success;
    public Throwable throwable;
}
