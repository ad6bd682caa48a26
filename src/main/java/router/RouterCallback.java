package router;

/**
 * Result of a Router navigation: the target was opened, or it was not found or was stopped.
 */
public interface RouterCallback {
    void onFaild();

    void onSuccess();
}
