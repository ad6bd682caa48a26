/*
 * Texture view whose measured height is forced to 9/16 of its measured width, so it keeps a 16:9
 * shape whenever it has a positive width.
 */
package com.talriren.omaplib.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 16/9屏幕
 *
 */

public class ST16_9 extends TextureView {

    public ST16_9(Context context) {
        super(context);
    }

    public ST16_9(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // Example: width 1080 gives height (int)(1080 * 0.5625) = 607, since the cast drops the
        // .5; a zero width keeps the size that super computed.
        if (getMeasuredWidth() > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * 0.5625f));
        } else {
            setMeasuredDimension(w, h);
        }
    }
}
