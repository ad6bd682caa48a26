/*
 * A pager tab title whose text colour follows scroll progress instead of switching on selection.
 * Both selection callbacks are empty, and onEnter and onLeave blend between normalColor and
 * selectedColor by the given percent.
 */
package com.ixroro.business.views.tablayout;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 采用颜色渐变过渡效果的标题
 */
public class ColorTransTitleView extends SimplePagerTitleView {

    public ColorTransTitleView(Context context) {
        super(context);
    }

    /**
     * Left empty, so the colour depends only on the enter and leave progress.
     */
    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {    // 离开
        // The endpoints are reversed: leavePercent 0 keeps selectedColor and leavePercent 1
        // returns to normalColor.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor));
    }
}
