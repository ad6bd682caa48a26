/*
 * Extends the sticky layout so that an enclosing refresh layout ignores touches while this layout
 * is handling them. After inflation it searches its ancestors for an IRefresh. During dispatch it
 * turns off the refresh layout's touch handling on a press, and turns it back on when the finger
 * lifts or moves while the layout is fully expanded (scrollY 0).
 */
package com.ixroro.business.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ixroro.business.refreshlayout.IRefresh;
import com.ixroro.business.refreshlayout.tkrefreshlayout.TwinklingRefreshLayout;

public class StickyLayoutWithRefresh extends StickyNavLayout {

    public StickyLayoutWithRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 向RefreshLayout上查找
     */
    public final IRefresh findRefreshLayout(ViewGroup view) {
        // The starting view itself counts. Otherwise the search climbs one parent at a time and
        // throws once it reaches a parent that is not a ViewGroup.
        if (view instanceof IRefresh) {//如果是RefreshLayout 则直接返回
            return (IRefresh) view;
        }
        if (!(view.getParent() instanceof ViewGroup)) {
            throw new IllegalArgumentException("xml must has RefreshLayout !");
        }
        return findRefreshLayout((ViewGroup) view.getParent());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //延时后向上查找RefreshLayout
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The lookup runs later so that getParent() is read after the view has been added
                // to its parent. Until then refreshLayout stays null and touches pass through
                // unchanged.
                refreshLayout = findRefreshLayout((ViewGroup) getParent());
            }
        }, 20);
    }

    public IRefresh refreshLayout;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // refreshLayout must be a TwinklingRefreshLayout for these casts to succeed.
            if (refreshLayout != null) {
                ((TwinklingRefreshLayout) refreshLayout).setDisableTouchEvent(true);
            }
        }
        // A move at scrollY 0 means the top view is fully shown, so a pull-down can reach the
        // refresh layout again.
        if (action == MotionEvent.ACTION_MOVE && this.getScrollY() == 0) {
            if (refreshLayout != null) {
                ((TwinklingRefreshLayout) refreshLayout).setDisableTouchEvent(false);
            }
        }
        if (action == MotionEvent.ACTION_UP) {
            if (refreshLayout != null) {
                ((TwinklingRefreshLayout) refreshLayout).setDisableTouchEvent(false);
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
