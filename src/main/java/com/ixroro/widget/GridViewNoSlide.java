/*
 * A GridView that measures itself tall enough for every row, so it shows all items at once instead
 * of scrolling. The one- and three-argument constructors also turn off over-scroll.
 */
package com.ixroro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 *<p>
 * 不能滑动的 GridView
 *</p>
 */
public class GridViewNoSlide extends GridView {

    public GridViewNoSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits. AT_MOST lets the grid take its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    public GridViewNoSlide(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public GridViewNoSlide(Context context) {
        super(context);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

}
