package app.compress;

import android.graphics.Bitmap;

/**
 * Callback for bitmaps compress result
 */

public interface BitmapsCallback extends CompressCallback {
    /**
     * Pass bitmaps compress result to UI model
     *
     * @param isSuccess if compress success
     * @param bitmap    compress bitmap
     * @param t         compress exception
     */
    void onBitmapsComplete(boolean isSuccess, Bitmap[] bitmap, Throwable t);
}
