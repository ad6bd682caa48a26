/*
 * Turns vertical drags at the edges of one content view into refresh and load-more requests.
 * onInterceptTouchEvent takes a drag from the content only when it cannot scroll further that way;
 * onTouchEvent then reports pull progress to the RefreshListener and on release calls startRefresh
 * or startLoadMore. Those set the refreshing or loadingMore flag, show the matching view and
 * notify the listener, and finishRefreshAndLoad undoes whichever is set. Header and bottom views
 * are added only when setupChild next runs, at inflation or attach.
 */
package com.ixroro.business.refreshlayout.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import refresh.RefreshFooter;
import refresh.RefreshHeader;
import refresh.RefreshListener;

/**
 * Pull-to-refresh and load-more container around one content child (childView, its first child).
 * Pulling down past a threshold at the top starts a refresh; pulling up at the bottom, or (with
 * auto load-more) scrolling a RecyclerView to its end, starts a load-more. The header view shows
 * while refreshing and the bottom view while loading, until finishRefreshAndLoad().
 */
public class TwinklingRefreshLayout extends RelativeLayout {
    public View childView;
    public RefreshFooter headerView;
    public RefreshHeader bottomView;
    public RefreshListener refreshListener;
    public boolean enableRefresh = true, enableLoadmore = true, autoLoadMore, enableOverScroll = true;
    /**
     * canRefreshWhenLoading lets a refresh start during a load-more; a load-more never starts
     * during a refresh.
     */
    public boolean floatRefresh, canRefreshWhenLoading = true, disableTouchEvent;
    /**
     * At most one action of each kind runs at a time; both flags may be set together when
     * canRefreshWhenLoading allows it.
     */
    public boolean refreshing, loadingMore;
    /**
     * downY is the y of the last ACTION_DOWN, shared by both touch handlers; bottomHeight is in
     * dp.
     */
    public float bottomHeight, downY;
    /**
     * Minimum drag in pixels before a move is taken from the content.
     */
    public int touchSlop;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChild();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs again at attach so views set between inflation and attach are still added; the
        // parent checks below keep each view from being added twice.
        setupChild();
    }

    /**
     * Takes the first child as the content and adds the header and bottom views over it. A header
     * or bottom view set after an earlier run (at inflation) is added on the next (at attach).
     */
    public final void setupChild() {
        if (getChildCount() == 0) {
            return;
        }
        // setupChild never sets childView back to null, so the scroll listener below is added once
        // per instance.
        boolean firstRun = childView == null;
        childView = getChildAt(0);
        if (headerView != null && headerView.getView().getParent() == null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_TOP);
            lp.addRule(CENTER_HORIZONTAL);
            headerView.getView().setVisibility(GONE);
            // addView appends, so index 0 stays the content on later runs.
            addView(headerView.getView(), lp);
        }
        if (bottomView != null && bottomView.getView().getParent() == null) {
            // A bottomHeight of 50 at density 3 gives 150px; 0 or less leaves the height to the
            // view.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, bottomHeight > 0 ? (int) (bottomHeight * getResources().getDisplayMetrics().density) : LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            bottomView.getView().setVisibility(GONE);
            bottomView.setChildView(childView);
            addView(bottomView.getView(), lp);
        }
        if (firstRun && childView instanceof RecyclerView) {
            ((RecyclerView) childView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // With autoLoadMore on, fires while scrolling toward the end once the list
                    // cannot go further; startLoadMore ignores repeats while loadingMore is set.
                    if (dy > 0 && autoLoadMore && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void setHeaderView(RefreshFooter headerView) {
        this.headerView = headerView;
    }

    public void setBottomView(RefreshHeader bottomView) {
        this.bottomView = bottomView;
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    public void setBottomHeight(float bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public void setCanRefreshWhenLoading(boolean canRefreshWhenLoading) {
        this.canRefreshWhenLoading = canRefreshWhenLoading;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setDisableTouchEvent(boolean disableTouchEvent) {
        this.disableTouchEvent = disableTouchEvent;
    }

    public void startRefresh() {
        // Gives up when a refresh is running, refresh is disabled, or a load-more is running and
        // canRefreshWhenLoading is off.
        if (refreshing || !enableRefresh || (loadingMore && !canRefreshWhenLoading)) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.getView().setVisibility(VISIBLE);
        }
        if (refreshListener != null) {
            refreshListener.onRefreshBegin(this);
        }
    }

    public void startLoadMore() {
        // Unlike refresh, load-more always waits for a running refresh to end.
        if (loadingMore || refreshing || !enableLoadmore) {
            return;
        }
        loadingMore = true;
        if (bottomView != null) {
            bottomView.getView().setVisibility(VISIBLE);
            bottomView.onRefreshStart();
        }
        if (refreshListener != null) {
            refreshListener.onLoadMoreBegin(this);
        }
    }

    public void finishRefreshAndLoad() {
        // Clears either or both running actions; with neither running, nothing happens, so extra
        // calls change nothing.
        if (refreshing) {
            refreshing = false;
            if (headerView != null) {
                headerView.reset();
                headerView.getView().setVisibility(GONE);
            }
            if (refreshListener != null) {
                refreshListener.onFinishRefresh();
            }
        }
        if (loadingMore) {
            loadingMore = false;
            if (bottomView != null) {
                bottomView.onFinish();
                bottomView.getView().setVisibility(GONE);
            }
            if (refreshListener != null) {
                refreshListener.onFinishLoadMore();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // childView is null until setupChild has found a child.
        if (disableTouchEvent || childView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded here because a content view that handles the DOWN keeps it from
            // onTouchEvent, which later measures dy from this value.
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // canScrollVertically(-1) false means the content is at its top; with a 24px slop, a
            // 30px downward drag there is taken over.
            if (dy > touchSlop && enableRefresh && !childView.canScrollVertically(-1)) {
                return true;
            }
            if (dy < -touchSlop && enableLoadmore && !childView.canScrollVertically(1)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A pull longer than 64dp starts the refresh (down) or the load-more (up) on release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (disableTouchEvent) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        // 64dp, which is 128px at density 2.
        float threshold = 64 * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (refreshListener != null) {
                    if (dy > 0) {
                        // Progress is pull over threshold: 64px of a 128px threshold reports 0.5,
                        // and it passes 1 beyond the threshold.
                        refreshListener.onPullingDown(this, dy / threshold);
                    } else {
                        refreshListener.onPullingUp(this, -dy / threshold);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dy > threshold) {
                    // Direction alone picks the action here; startRefresh and startLoadMore still
                    // apply their own guards.
                    startRefresh();
                } else if (-dy > threshold) {
                    startLoadMore();
                }
                return true;
            default:
                // ACTION_CANCEL comes here, so a cancelled pull starts nothing.
                return super.onTouchEvent(ev);
        }
    }
}
