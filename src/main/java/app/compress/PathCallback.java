package app.compress;

/**
 * Callback for file compress result
 */

public interface PathCallback extends CompressCallback {
    /**
     * Pass file compress result to UI model
     *
     * @param isSuccess if compress success
     * @param outfile   compressed output path
     * @param t         compress exception
     */
    void onPathComplete(boolean isSuccess, String outfile, Throwable t);
}
