package app.compress;

import android.graphics.Bitmap;

/**
 * Callback for bitmap and file compress result
 */

public interface BitmapAndPathCallback extends CompressCallback {
    /**
     * Pass bitmap and file compress result to UI model
     *
     * @param isSuccess if compress success
     * @param bitmap    compress bitmap
     * @param outfile   compressed output path
     * @param t         compress exception
     */
    void onBitmapAndPathComplete(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
