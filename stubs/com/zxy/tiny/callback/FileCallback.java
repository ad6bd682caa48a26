// Stand-in for Tiny's FileCallback (com.zxy.android:tiny, not served): the compressed file of one image.
package com.zxy.tiny.callback;

public interface FileCallback extends Callback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
