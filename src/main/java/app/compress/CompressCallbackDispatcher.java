/*
 * Routes one generic compression result to whichever typed callback the caller supplied. onResult
 * tests the callback against each typed interface in a fixed order and calls the first match,
 * turning the value into bitmaps, output paths or both. Single results arrive as a Bitmap,
 * Bitmap[] or CompressResult. Batch results arrive as a BatchCompressResult whose per-item outputs
 * are copied into parallel arrays. When the value is null or of the wrong type, the matched
 * callback gets a failure with null data and the throwable passed in.
 */
package app.compress;

import com.zxy.tiny.callback.Callback;

import android.graphics.Bitmap;

import com.zxy.tiny.common.BatchCompressResult;
import com.zxy.tiny.common.CompressResult;

/**
 * A ui data dispatcher for compress result
 */

public class CompressCallbackDispatcher<T> implements ResultCallback<T> {

    /**
     * Stored as the base Callback type. A null callback, or one that implements none of the six
     * typed interfaces, receives nothing.
     */
    public Callback callback;

    public CompressCallbackDispatcher(Callback callback) {
        this.callback = callback;
    }


    @SuppressWarnings({"unchecked"})
    @Override
    public void onResult(T value, Throwable t) {
        if (null == callback) {
            return;
        }

        boolean isSuccess;

        // Order matters: an object that implements several of these interfaces gets only the first
        // matching method.
        if (callback instanceof BitmapCallback) {
            if (null != value && value instanceof Bitmap) {
                isSuccess = true;
                Bitmap bmp = (Bitmap) value;
                ((BitmapCallback) callback).onBitmapComplete(isSuccess, bmp, null);
            } else {
                isSuccess = false;
                ((BitmapCallback) callback).onBitmapComplete(isSuccess, null, t);
            }

        } else if (callback instanceof BitmapsCallback) {
            if (null != value && value instanceof Bitmap[]) {
                isSuccess = true;
                Bitmap[] bmp = (Bitmap[]) value;
                ((BitmapsCallback) callback).onBitmapsComplete(isSuccess, bmp, null);
            } else {
                isSuccess = false;
                ((BitmapsCallback) callback).onBitmapsComplete(isSuccess, null, t);
            }
        } else if (callback instanceof PathCallback) {
            if (null != value && value instanceof CompressResult) {
                isSuccess = true;
                CompressResult result = (CompressResult) value;
                ((PathCallback) callback).onPathComplete(result.success, result.outfile, result.throwable);
            } else {
                isSuccess = false;
                ((PathCallback) callback).onPathComplete(isSuccess, null, t);
            }
        } else if (callback instanceof BitmapAndPathCallback) {
            if (null != value && value instanceof CompressResult) {
                isSuccess = true;
                CompressResult result = (CompressResult) value;
                ((BitmapAndPathCallback) callback).onBitmapAndPathComplete(result.success, result.bitmap, result.outfile, result.throwable);
            } else {
                isSuccess = false;
                ((BitmapAndPathCallback) callback).onBitmapAndPathComplete(isSuccess, null, null, t);
            }
        } else if (callback instanceof StringArrayCallback) {
            if (null != value && value instanceof BatchCompressResult) {
                isSuccess = true;

                BatchCompressResult result = (BatchCompressResult) value;
                CompressResult[] results = result.results;

                // A batch with a null results array is reported as a failure with the outer
                // throwable, whatever the batch's own success flag says.
                if (null != results) {
                    String[] outfiles = new String[results.length];

                    // The output keeps the batch's order and length, and a null entry gives a null
                    // path at the same index. For example, results [r0, null, r2] give paths
                    // [r0.outfile, null, r2.outfile].
                    for (int i = 0; i < results.length; i++) {
                        CompressResult r = results[i];
                        outfiles[i] = null == r ? null : r.outfile;
                    }

                    ((StringArrayCallback) callback).onStringsComplete(result.success, outfiles, result.throwable);
                } else {
                    isSuccess = false;
                    ((StringArrayCallback) callback).onStringsComplete(isSuccess, null, t);
                }
            } else {
                isSuccess = false;
                ((StringArrayCallback) callback).onStringsComplete(isSuccess, null, t);
            }
        } else if (callback instanceof BitmapsAndPathsCallback) {
            if (null != value && value instanceof BatchCompressResult) {
                isSuccess = true;

                BatchCompressResult result = (BatchCompressResult) value;
                CompressResult[] results = result.results;

                if (null != results) {
                    Bitmap[] bitmaps = new Bitmap[results.length];
                    String[] outfiles = new String[results.length];

                    // Bitmaps and paths are filled at the same index, so position i in both arrays
                    // describes the same input item.
                    for (int i = 0; i < results.length; i++) {
                        CompressResult r = results[i];

                        bitmaps[i] = null == r ? null : r.bitmap;
                        outfiles[i] = null == r ? null : r.outfile;
                    }

                    ((BitmapsAndPathsCallback) callback).onBitmapsAndPathsComplete(result.success, bitmaps, outfiles, result.throwable);
                } else {
                    isSuccess = false;
                    ((BitmapsAndPathsCallback) callback).onBitmapsAndPathsComplete(isSuccess, null, null, t);
                }
            } else {
                isSuccess = false;
                ((BitmapsAndPathsCallback) callback).onBitmapsAndPathsComplete(isSuccess, null, null, t);
            }
        }
    }
}
