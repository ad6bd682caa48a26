package app.compress;

/**
 * Callback for a batch of files compress result
 */

public interface StringArrayCallback extends CompressCallback {
    /**
     * Pass compress result of a batch of files to UI model
     *
     * @param isSuccess if compress success
     * @param outfiles  compressed output pathes
     * @param t         compress exception
     */
    void onStringsComplete(boolean isSuccess, String[] outfiles, Throwable t);
}
