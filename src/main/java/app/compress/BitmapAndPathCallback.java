package app.compress;

import com.zxy.tiny.callback.Callback;

import android.graphics.Bitmap;

/**
 * Callback for bitmap and file compress result
 */

public interface BitmapAndPathCallback extends Callback {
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
