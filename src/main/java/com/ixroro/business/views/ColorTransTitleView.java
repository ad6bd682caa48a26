/*
 * A pager title view whose text colour is blended between normalColor and selectedColor as its
 * page scrolls in or out. onSelected and onDeselected are empty, so the colour comes only from the
 * enter and leave fractions.
 */
package com.ixroro.business.views;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 文字颜色渐变
 */
public class ColorTransTitleView extends SimplePagerTitleView {
    public ColorTransTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // enterPercent 0 gives normalColor, 1 gives selectedColor, and 0.5 gives an even ARGB mix.
        int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
        setTextColor(color);
    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
        setTextColor(color);
    }
}
