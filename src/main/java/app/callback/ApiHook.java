package app.callback;

/**
 * Hook kept by HttpClient.
 */
public interface ApiHook {
}
