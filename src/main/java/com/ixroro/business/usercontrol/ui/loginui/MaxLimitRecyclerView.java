/*
 * Lets a RecyclerView cap its own height. maxHeight comes from the limit_maxHeight attribute or
 * from setMaxHeight. When it is positive, onMeasure replaces the height spec with AT_MOST
 * maxHeight, so taller content scrolls. A value of 0 means no cap, and the one-argument
 * constructor reads no attributes.
 */
package com.ixroro.business.usercontrol.ui.loginui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.core.R;

/**
 * Decs: 主要用于限制最大高度
 */
public class MaxLimitRecyclerView extends RecyclerView {
    public MaxLimitRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public MaxLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView, defStyleAttr, 0);
        // The default of 0 leaves the height uncapped when the attribute is absent.
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxLimitRecyclerView_limit_maxHeight, 0);
        typedArray.recycle();
    }

    public int maxHeight;


    @Override public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's spec is replaced entirely, even EXACTLY; with maxHeight 480 and a
            // parent offering 1000, the view measures to at most 480.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        invalidate();
    }
}
