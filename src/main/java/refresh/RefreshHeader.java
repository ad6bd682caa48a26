/*
 * Contract for a header view: it supplies its View, receives pull fraction and heights, and is
 * told of refresh start and finish.
 */
package refresh;

import android.view.View;

/**
 * 刷新头部
 */
public interface RefreshHeader {

    View getView();

    void onPullStart(float fraction, float maxHeadHeight);

    void onRelease(float fraction, float maxHeadHeight, float headHeight);

    void onRefreshStart();

    void onPulling(float fraction, float maxHeadHeight, float headHeight);

    void reset();

    void onFinish();

    void setChildView(View childView);

}
