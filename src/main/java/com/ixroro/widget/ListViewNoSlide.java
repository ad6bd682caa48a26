/*
 * A ListView that measures itself tall enough for every row, so it shows all items at once instead
 * of scrolling. The one- and three-argument constructors also turn off over-scroll.
 */
package com.ixroro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 *<p>
 * 不能滑动的 ListView
 *</p>
 */
public class ListViewNoSlide extends ListView {

    public ListViewNoSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits. AT_MOST lets the list take its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    public ListViewNoSlide(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public ListViewNoSlide(Context context) {
        super(context);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

}
