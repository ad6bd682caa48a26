package com.ixroro.business.views.hscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import java.lang.ref.WeakReference;

import app.norrolio.ScrollSyncRegistry;

/**
 * A row of a table whose rows scroll sideways together: the row being touched becomes the
 * header, and its scrolls move every other registered row.
 */
public class CHScrollView extends HorizontalScrollView {

    public CHScrollView(Context context) {
        super(context);
    }

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ScrollSyncRegistry.headerRef = new WeakReference<HorizontalScrollView>(this);
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (ScrollSyncRegistry.headerRef != null && ScrollSyncRegistry.headerRef.get() == this) {
            ScrollSyncRegistry.syncScroll(l, t, oldl, oldt);
        }
    }
}
