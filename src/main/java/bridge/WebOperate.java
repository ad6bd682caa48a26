package bridge;

/**
 * What the JS side may do with the web container that hosts it.
 */
public interface WebOperate {
    void setWebStatusChangeListener(WebStatusListener listener);

    void reload();

    void goBack();

    boolean canGoBack();

    void addJavaModule(Object object, String namespace);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    void callHandler(String method, Object[] args);

    void onDestroy();

    void onPause();

    void onResume();
}
