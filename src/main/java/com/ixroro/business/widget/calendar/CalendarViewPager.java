/*
 * A ViewPager whose swiping can be turned off with setNoScroll. While noScroll is true, both touch
 * hooks return false, so the pager neither intercepts nor handles touches. The one-argument
 * setCurrentItem jumps to the page without animation.
 */
package com.ixroro.business.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CalendarViewPager extends ViewPager {
    private boolean noScroll = false;

    public CalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarViewPager(Context context) {
        super(context);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture with the child views, so the cells stay touchable
        // while paging is off.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Jumps straight to the page, unlike the base class, which animates here.
        super.setCurrentItem(item, false);
    }
}
