/*
 * Callback that receives the type of the error view whose button was clicked.
 */
package errorview;

public interface ErrorActionListener {
    void onAction(int type);

}
