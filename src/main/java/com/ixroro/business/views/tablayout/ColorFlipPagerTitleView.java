/*
 * A pager tab title that adds scaling on top of the inherited text colour fade. As a tab enters,
 * it grows from minScale to full size. As it leaves, it shrinks back to minScale and its
 * background is set to fully transparent.
 */
package com.ixroro.business.views.tablayout;

import android.content.Context;
import android.graphics.Color;

/**
 * 带缩放效果的颜色渐变标题
 */
public class ColorFlipPagerTitleView extends ColorTransTitleView {

    /**
     * The scale that a fully left title reaches, applied to both axes; a new value takes effect on
     * the next onEnter or onLeave call.
     */
    public float minScale = 0.75f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);

        // Linear interpolation: with minScale 0.75 and enterPercent 0.4, the scale is 0.75 + 0.25
        // * 0.4 = 0.85, and at 1.0 it reaches full size.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {    // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);

        // The mirror of onEnter: leavePercent 0 keeps 1.0 and leavePercent 1 gives minScale.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);

        setBackgroundColor(Color.parseColor("#00000000"));
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
