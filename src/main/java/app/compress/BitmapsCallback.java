package app.compress;

import com.zxy.tiny.callback.Callback;

import android.graphics.Bitmap;

/**
 * Callback for bitmaps compress result
 */

public interface BitmapsCallback extends Callback {
    /**
     * Pass bitmaps compress result to UI model
     *
     * @param isSuccess if compress success
     * @param bitmap    compress bitmap
     * @param t         compress exception
     */
    void onBitmapsComplete(boolean isSuccess, Bitmap[] bitmap, Throwable t);
}
