/*
 * Lets a RecyclerView lay out all of its rows at full height, for use inside another scrolling
 * container. The constructors taking only a context or a default style also switch off the
 * over-scroll effect; the attribute-set constructor used for XML inflation leaves it as set.
 */
package com.ixroro.business.views.picturechoose;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context) {

        super(context);

        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    //高度按最大值测量，使列表完全展开,Integer.MAX_VALUE >> 2
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The mode occupies the top two bits of a MeasureSpec, so shifting right by two keeps the
        // size inside the bits left for it.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
