package app.compress;

/**
 * Compress result callback
 */

public interface ResultCallback<T> {
    /**
     * CompressCallbackDispatcher treats a null or wrongly typed value as failure and forwards t.
     */
    void onResult(T value, Throwable t);
}
