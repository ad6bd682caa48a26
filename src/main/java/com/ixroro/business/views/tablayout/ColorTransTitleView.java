package com.ixroro.business.views.tablayout;

import android.content.Context;

import ue.a_2;

/**
 * 采用颜色渐变过渡效果的标题
 */
public class ColorTransTitleView extends ColorSimpleTitleView {

    public ColorTransTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        setTextColor(a_2.a(enterPercent, normalColor, selectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {    // 离开
        setTextColor(a_2.a(leavePercent, selectedColor, normalColor));
    }
}
