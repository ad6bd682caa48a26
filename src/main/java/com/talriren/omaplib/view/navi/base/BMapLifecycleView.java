/*
 * Abstract RelativeLayout base that makes map views accept host lifecycle calls through
 * MapLifecycle; it adds only the two standard constructors.
 */
package com.talriren.omaplib.view.navi.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import map.MapLifecycle;

public abstract class BMapLifecycleView extends RelativeLayout implements MapLifecycle {
    public BMapLifecycleView(Context context) {
        super(context);
    }

    public BMapLifecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
