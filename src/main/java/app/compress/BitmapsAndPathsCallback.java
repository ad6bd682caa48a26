package app.compress;

import com.zxy.tiny.callback.Callback;

import android.graphics.Bitmap;

/**
 * Callback for a batch of bitmaps compress result
 */

public interface BitmapsAndPathsCallback extends Callback {
    /**
     * Pass compress result of a batch of bitmaps to UI model
     *
     * @param isSuccess if compress success
     * @param bitmaps   compress bitmaps
     * @param outfiles  compressed output pathes
     * @param t         compress exception
     */
    void onBitmapsAndPathsComplete(boolean isSuccess, Bitmap[] bitmaps, String[] outfiles, Throwable t);
}
