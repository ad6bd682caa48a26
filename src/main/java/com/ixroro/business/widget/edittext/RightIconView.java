/*
 * Container that inflates the widget_edittext_right_icon layout into itself. Every constructor
 * ends in the two-argument one, so the layout is inflated exactly once.
 */
package com.ixroro.business.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixroro.business.widget.R;

public class RightIconView extends RelativeLayout {


    public RightIconView(Context context) {
        this(context, null);
    }


    public RightIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.widget_edittext_right_icon, this);
    }

    @SuppressWarnings("unused")
    public RightIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on.
        this(context, attrs);
    }
}
