/*
 * A toolbar menu item whose icon and title views are resolved by position after inflation. The
 * first child must be an ImageView and the second a TextView.
 */
package com.ixroro.business.customtoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MenuLayout extends LinearLayout{
    public ImageView iconView;
    public TextView titleView;

    public MenuLayout(Context context) {
        this(context, null);
    }

    public MenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Both fields stay null until onFinishInflate has run.
        iconView = (ImageView) getChildAt(0);
        titleView = (TextView) getChildAt(1);
    }
}
