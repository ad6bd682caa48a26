package app.callback;

/**
 * Listener kept by HttpClient and handed to each CallWrapper.
 */
public interface RequestListener {
}
