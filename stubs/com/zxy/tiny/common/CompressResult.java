// Stand-in for Tiny's CompressResult (com.zxy.android:tiny, not served): the outcome for one image.
package com.zxy.tiny.common;

import android.graphics.Bitmap;

public class CompressResult {
    public boolean success;
    public String outfile;
    public Bitmap bitmap;
    public Throwable throwable;
}
