package app.compress;

import com.zxy.tiny.callback.Callback;

/**
 * Callback for a batch of files compress result
 */

public interface StringArrayCallback extends Callback {
    /**
     * Pass compress result of a batch of files to UI model
     *
     * @param isSuccess if compress success
     * @param outfiles  compressed output pathes
     * @param t         compress exception
     */
    void onStringsComplete(boolean isSuccess, String[] outfiles, Throwable t);
}
