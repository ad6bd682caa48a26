/*
 * Adapts the pull-to-refresh layout to page-based list loading. A pull down resets page to 1 and a
 * pull up increments it, and both pass the page to the caller's OnRefreshListener. The caller then
 * reports how many items came back through finishLoad, or calls decrementPage when a load fails.
 * finishLoad uses that count and the expected page size to decide whether pull-to-refresh and
 * load-more stay on. The lock flags override every later setRefresh and setLoadMore call, so a
 * locked direction stays off.
 */
package com.ixroro.business.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.refreshlayout.tkrefreshlayout.Footer.ListViewLoadingFooter;
import com.ixroro.business.refreshlayout.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixroro.business.refreshlayout.tkrefreshlayout.header.TextRefreshView;
import com.ixroro.business.refreshlayout.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.ixroro.business.widget.R;

import refresh.RefreshFooter;
import refresh.RefreshListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BusiRefreshLayout extends IRefresh {
    public Context context;
    public RefreshFooter headerView;
    public ListViewLoadingFooter footerView;
    /**
     * When true, setLoadMore always disables loading more, whatever value it is given.
     */
    public boolean loadMoreLocked;
    public IRefresh.OnRefreshListener refreshListener;
    /**
     * When true, setRefresh always disables pull-to-refresh.
     */
    public boolean refreshLocked;
    /**
     * Page number sent to the listener; it starts at 1 and is reset to 1 by each pull-down
     * refresh.
     */
    public int page = 1;
    /**
     * Expected page size: a result at least this large means another page may exist.
     */
    public int count = 20;

    public BusiRefreshLayout(Context context) {
        this(context, null);

    }

    /**
     * defStyleAttr is dropped; this delegates to the two-argument constructor so init still runs
     * once.
     */
    public BusiRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public BusiRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public final void init() {
        initViews();
        setupRefreshListener();
    }

    public final void initViews() {
        this.headerView = new ProgressLayout(this.context);
        ((ProgressLayout) this.headerView).setColorSchemeColors(this.context.getResources().getColor(R.color.widget_font_blue));
        setHeaderView(this.headerView);
        // Float refresh lets the header show over the content rather than pushing it down.
        setFloatRefresh(true);

        footerView = new ListViewLoadingFooter(this.context);
        setBottomView(footerView);
        // Sets the footer height to 44.
        setBottomHeight(44.0f);

        setRefresh(true);
        setLoadMore(true);
        setEnableOverScroll(true);

        // Stops a pull-down refresh from starting while a load-more is still running.
        setCanRefreshWhenLoading(false);
    }

    @Override
    public ViewGroup getCanScrollView() {
        // Searches the content child for the first RecyclerView or AbsListView.
        return findScrollView((ViewGroup) getChild());
    }

    @Override
    public int getPage() {
        return this.page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Treats the current page as full, so both directions stay enabled unless locked.
     */
    public void refreshCount() {
        finishLoad(this.count);
    }

    @Override
    public void setOnRefreshListener(IRefresh.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void setLoadMoreLocked(boolean loadMoreLocked) {
        // Stores the lock first, so the setLoadMore call below and all later ones see it.
        this.loadMoreLocked = loadMoreLocked;
        setLoadMore(!loadMoreLocked);
    }

    @Override
    public void setRefreshLocked(boolean refreshLocked) {
        this.refreshLocked = refreshLocked;
        setRefresh(!refreshLocked);
    }

    @Override
    public void decrementPage() {
        // Rolls back the page increment made when loading more. Example: page 3 becomes 2. Page 1
        // stays 1, and at page 1 load-more is turned off.
        finishRefreshAndLoad();

        int i = this.page;
        if (i > 1) {
            this.page = i - 1;
        }
        if (this.page == 1) {
            setRefresh(true);
            setLoadMore(false);
        }
    }

    @Override
    public void finishLoad(int resultCount) {
        // Example with count 20 and MIN_LOAD_COUNT 10: 0 items on page 1 turns both directions off
        // and hides the footer; 20 items enables both; 5 items keeps refresh but stops loading
        // more. With count 5, a result of 5 still stops load-more because it is below
        // MIN_LOAD_COUNT.
        finishRefreshAndLoad();

        if (this.page == 1 && resultCount == 0) {
            setRefresh(false);
            setLoadMore(false);
            this.footerView.hideFooter();
        } else if (resultCount != 0 && resultCount >= this.count && resultCount >= IRefresh.MIN_LOAD_COUNT) {
            if (resultCount >= this.count) {
                setRefresh(true);
                setLoadMore(true);
            }
        } else {
            setRefresh(true);
            setLoadMore(false);
            this.footerView.hideFooter();
        }
    }

    /**
     * Returns true when no list view is found. For a found list, the result is true only when it
     * still has items below the view.
     */
    public boolean canScrollDown() {
        ViewGroup scrollView = getCanScrollView();
        if (scrollView != null) {
            return hasUnseenItems(scrollView);
        }
        return true;
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        // A lock wins over the argument, and the same value also drives auto-load and over-scroll.
        if (this.loadMoreLocked) {
            loadMore = false;
        }
        setAutoLoadMore(loadMore);
        setEnableLoadmore(loadMore);
        setEnableOverScroll(loadMore);
    }

    @Override
    public void setRefresh(boolean refresh) {
        // A lock forces refresh off whatever the caller asks.
        if (this.refreshLocked) {
            refresh = false;
        }
        setEnableRefresh(refresh);
    }

    /**
     * Changes nothing unless the header is a TextRefreshView; then the same text is used for both
     * the pulling and the releasing prompts.
     */
    public void setRefreshingText(String text) {
        RefreshFooter view = this.headerView;
        if (view instanceof TextRefreshView) {
            ((TextRefreshView) view).setPullDownStr(text);
            ((TextRefreshView) this.headerView).setReleaseRefreshStr(text);
        }
    }

    public final void setupRefreshListener() {
        // Registers a RefreshListenerAdapter with the parent layout, a different overload from the
        // IRefresh listener setter above, which only stores the caller's listener. The adapter
        // turns pull events into page numbers for that listener.
        setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }

            @Override
            public void onRefreshBegin(TwinklingRefreshLayout refreshLayout) {
                // Page is reset before the callback, so the listener always receives 1 on a
                // pull-down.
                BusiRefreshLayout.this.page = 1;
                if (BusiRefreshLayout.this.refreshListener != null) {
                    IRefresh.OnRefreshListener refreshListener = BusiRefreshLayout.this.refreshListener;
                    int i = BusiRefreshLayout.this.page;
                    refreshListener.onRefresh(i);
                }
            }

            @Override
            public void onLoadMoreBegin(TwinklingRefreshLayout refreshLayout) {
                BusiRefreshLayout busiRefreshLayout = BusiRefreshLayout.this;
                // Page is incremented before the callback, so the listener receives the next page;
                // decrementPage undoes this if the load fails.
                busiRefreshLayout.page = (busiRefreshLayout.page + 1);
                if (BusiRefreshLayout.this.refreshListener != null) {
                    IRefresh.OnRefreshListener refreshListener = BusiRefreshLayout.this.refreshListener;
                    int i = BusiRefreshLayout.this.page;
                    refreshListener.onRefresh(i);
                }
            }

            @Override
            public void onPullingUp(TwinklingRefreshLayout layout, float fraction) {
                super.onPullingUp(layout, fraction);
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout layout, float fraction) {
                super.onPullingDown(layout, fraction);
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout layout, float fraction) {
                super.onPullDownReleasing(layout, fraction);
            }

            @Override
            public void onPullUpReleasing(TwinklingRefreshLayout layout, float fraction) {
                super.onPullUpReleasing(layout, fraction);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
            }

            @Override
            public void onRefreshCanceled() {
                super.onRefreshCanceled();
            }
        });
    }

    /**
     * Returns the root itself when it is a list. Otherwise it collects the direct child ViewGroups
     * and searches each one in order, depth first, returning the first match or null when none is
     * found.
     */
    public static ViewGroup findScrollView(ViewGroup root) {
        if (isScrollable(root)) {
            return root;
        }
        ArrayList<ViewGroup> list = new ArrayList<>();
        int i = 0;
        while (i < root.getChildCount()) {
            if (isScrollable(root)) {
                return (RecyclerView) root.getChildAt(i);
            }
            if (root.getChildAt(i) instanceof ViewGroup) {
                list.add((ViewGroup) root.getChildAt(i));
            }
            i++;
        }
        for (ViewGroup viewGroup : list) {
            ViewGroup res = findScrollView(viewGroup);
            if (res != null) {
                return res;
            }
        }
        return null;
    }

    public static boolean isScrollable(View view) {
        return (view instanceof RecyclerView) || (view instanceof AbsListView);
    }

    /**
     * Only a RecyclerView with an adapter can report unseen items, and its layout manager must be
     * a LinearLayoutManager or the cast throws. Example: with 50 items and last fully visible
     * position 47, 47 < 49 gives true.
     */
    public static boolean hasUnseenItems(ViewGroup root) {
        if (root instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) root;
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            RecyclerView.Adapter adapter = rv.getAdapter();
            if (layoutManager != null && adapter != null && layoutManager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1) {
                return true;
            }
        }
        return false;
    }
}
