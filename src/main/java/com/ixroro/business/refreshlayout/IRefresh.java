/*
 * Declares the paging contract that list screens use with the pull-to-refresh layout: page and
 * page-size accessors, lock setters, result reporting and a listener that receives page numbers.
 * It also gives access to the inherited content child and holds an untyped view model for binding
 * code.
 */
package com.ixroro.business.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixroro.business.refreshlayout.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class IRefresh extends TwinklingRefreshLayout {
    public static final int DEFAULT_LOAD_COUNT = 20;
    /**
     * Mutable and static, so a change affects every instance; finishLoad treats results smaller
     * than this as the last page.
     */
    public static int MIN_LOAD_COUNT = 10;
    /**
     * Untyped slot stored only for callers; nothing here reads it.
     */
    public Object viewModel;

    /**
     * Receives the page to load: 1 for a refresh, and the incremented page when loading more.
     */
    public interface OnRefreshListener {
        void onRefresh(int page);
    }

    public abstract void decrementPage();

    public abstract void finishLoad(int items);

    public abstract ViewGroup getCanScrollView();

    public abstract int getCount();

    public abstract int getPage();

    public abstract void setCount(int count);

    public abstract void setLoadMore(boolean loadMore);

    public abstract void setLoadMoreLocked(boolean loadMoreLocked);

    public abstract void setOnRefreshListener(OnRefreshListener refreshListener);

    public abstract void setPage(int page);

    public abstract void setRefresh(boolean refresh);

    public abstract void setRefreshLocked(boolean refreshLocked);

    public IRefresh(Context context) {
        super(context);
    }

    public IRefresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Exposes the layout's inherited content view so subclasses can search it for a scrolling
     * list.
     */
    public View getChild() {
        return this.childView;
    }

    public Object getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
    }
}
