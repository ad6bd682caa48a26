package app.compress;

import com.zxy.tiny.callback.Callback;

import android.graphics.Bitmap;

/**
 * Callback for bitmap compress result
 */

public interface BitmapCallback extends Callback {
    /**
     * Pass bitmap compress result to UI model
     *
     * @param isSuccess if compress success
     * @param bitmap    compress bitmap
     * @param t         compress exception
     */
    void onBitmapComplete(boolean isSuccess, Bitmap bitmap, Throwable t);
}
