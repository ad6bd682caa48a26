package app.compress;

import com.zxy.tiny.callback.Callback;

/**
 * Callback for file compress result
 */

public interface PathCallback extends Callback {
    /**
     * Pass file compress result to UI model
     *
     * @param isSuccess if compress success
     * @param outfile   compressed output path
     * @param t         compress exception
     */
    void onPathComplete(boolean isSuccess, String outfile, Throwable t);
}
