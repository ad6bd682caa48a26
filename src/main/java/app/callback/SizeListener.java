/*
 * Callback invoked with the new width and height after a size change.
 */
package app.callback;

public interface SizeListener {
    void onSizeChanged(int width, int height);
}
