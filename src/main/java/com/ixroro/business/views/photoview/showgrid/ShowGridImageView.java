/*
 * An ImageView that keeps itself square: after the normal measure pass, it forces the height to
 * equal the measured width.
 */
package com.ixroro.business.views.photoview.showgrid;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 宽等于高的正方形ImageView，专用于多图列表
 *
 */
public class ShowGridImageView extends AppCompatImageView {
    public ShowGridImageView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Remeasure
        if (getMeasuredHeight() != getMeasuredWidth()) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }

    }

    public ShowGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
