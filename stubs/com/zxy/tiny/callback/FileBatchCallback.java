// Stand-in for Tiny's FileBatchCallback (com.zxy.android:tiny, not served): the compressed files of a batch.
package com.zxy.tiny.callback;

public interface FileBatchCallback extends Callback {
    void callback(boolean isSuccess, String[] outfiles, Throwable t);
}
