/*
 * A LinearLayout subclass that keeps the stock LinearLayout constructors and adds a public
 * touchable flag, which setTouchable updates.
 */
package com.ixroro.business.views.errorviewlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ErrMainViewGroup extends LinearLayout {
    public boolean touchable = false;

    public ErrMainViewGroup(Context context) {
        super(context);
    }

    /**
     * This is the two-argument constructor Android calls when it inflates this view from XML.
     */
    public ErrMainViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrMainViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
