/*
 * Callbacks reporting a page's load start, finish and error, resource loads, and title and URL
 * changes.
 */
package bridge;

public interface WebStatusListener {
    void onPageStart(String url);

    void onPageFinish(String url);

    void onPageError(int errorCode, String description, String failingUrl);

    void onResChange(String url);

    void onWebTitle(String title);

    void onUrlChange(String url);
}
