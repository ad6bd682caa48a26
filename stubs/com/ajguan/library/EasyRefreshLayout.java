// Stand-in for EasyRefreshLayout (com.github.anzaizai:EasyRefreshLayout, not served): wraps a list; a pull
// down from the top (when enabled) asks its listeners to refresh, and scrolling a RecyclerView to within the
// advance count of its end asks them to load more, once until loadMoreComplete(). No header or footer art.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EasyRefreshLayout extends FrameLayout {
    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    private final List<EasyEvent> events = new ArrayList<>();
    private final int touchSlop;
    private boolean pullToRefresh = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int advanceCount;
    private float downY;

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The model is ignored, and load-more always works as in advance mode. The library also has a
     * common mode with a footer view and a NONE mode that turns load-more off.
     */
    public void setLoadMoreModel(LoadModel model, int advanceCount) {
        this.advanceCount = advanceCount;
    }

    public void setEnablePullToRefresh(boolean enable) {
        pullToRefresh = enable;
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                    RecyclerView.LayoutManager lm = list.getLayoutManager();
                    if (dy <= 0 || loadingMore || refreshing || !(lm instanceof LinearLayoutManager)) return;
                    int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
                    if (last >= lm.getItemCount() - 1 - advanceCount) {
                        loadingMore = true;
                        for (EasyEvent e : events) e.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullToRefresh || refreshing || getChildCount() == 0) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop
                && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Here, releasing after a pull longer than the touch slop starts a refresh. The library
        // instead waits for the pull to pass its header's trigger distance, and it animates a
        // header.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullToRefresh && !refreshing && ev.getY() - downY > touchSlop) {
            refreshing = true;
            for (EasyEvent e : events) e.onRefreshing();
        }
        return pullToRefresh;
    }
}
