/*
 * Callbacks for refresh, load-more and completion of a load.
 */
package errorview;

public interface LoadStateListener {
    void onRefresh();

    void onLoadMore();

    void onComplete();

}
