/*
 * Contract for a footer view: it supplies its View and receives pull fraction and heights at
 * start, while pulling and on release.
 */
package refresh;

import android.view.View;

/**
 * 刷新尾部
 */
public interface RefreshFooter {

    View getView();

    void onPullStart(float fraction, float maxBottomHeight);

    void onRelease(float fraction, float maxBottomHeight, float bottomHeight);

    void onPulling(float fraction, float maxBottomHeight, float bottomHeight);

    void attachHeader(RefreshHeaderCallback callback);

    void reset();
}
