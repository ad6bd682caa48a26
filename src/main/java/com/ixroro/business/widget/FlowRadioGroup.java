/*
 * Lays out radio buttons in wrapping rows. onMeasure walks the visible children left to right,
 * starts a new row when the next child would pass the inner width, and records each row's children
 * and height. onLayout then places the children from those records without measuring again, so it
 * relies on onMeasure having run for the current children. Checking stays with RadioGroup, which
 * keeps one of its radio buttons checked at a time.
 */
package com.ixroro.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局的RadioGroup 可自动添加分行，单选
 * The rows are measured and placed as in {@link FlowMultiGroup}.
 */
public class FlowRadioGroup extends RadioGroup {

    /**
     * Children of each row in measure order, rebuilt on every measure.
     */
    private final List<List<View>> mAllViews = new ArrayList<>();
    /**
     * Height of each row with margins included; same index as mAllViews.
     */
    private final List<Integer> mLineHeight = new ArrayList<>();

    public FlowRadioGroup(Context context) {
        this(context, null);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int needWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The inner width that decides wrapping: the spec size minus horizontal padding.
        int available = needWidth - getPaddingLeft() - getPaddingRight();
        mAllViews.clear();
        mLineHeight.clear();
        int totalWidth = 0, totalHeight = 0, lineWidth = 0, lineHeight = 0;
        List<View> lineViews = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The cast needs margin params; RadioGroup.LayoutParams extends
            // LinearLayout.LayoutParams, which are margin params.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Worked case: inner width 300, children 120, 120 and 100 wide with margins.
            // 120+120=240 fits, but 240+100=340 > 300, so the third child starts row two. The
            // isEmpty check puts a child wider than the row on its own row instead of leaving an
            // empty row before it.
            if (lineWidth + childWidth > available && !lineViews.isEmpty()) {
                totalWidth = Math.max(totalWidth, lineWidth);
                totalHeight += lineHeight;
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                lineViews = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineViews.add(child);
        }
        // The last row is not closed inside the loop, so it is added here; with no visible
        // children this adds one empty row of height 0.
        totalWidth = Math.max(totalWidth, lineWidth);
        totalHeight += lineHeight;
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);
        // EXACTLY takes the given size; otherwise the widest row plus padding is used, e.g. rows
        // of 240 and 100 with 16 px padding on each side give 272.
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? needWidth
                : totalWidth + getPaddingLeft() + getPaddingRight();
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < mAllViews.size(); i++) {
            int left = getPaddingLeft();
            for (View child : mAllViews.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                child.layout(lc, tc, lc + child.getMeasuredWidth(), tc + child.getMeasuredHeight());
                // The step includes both margins, matching the widths summed in onMeasure, so
                // placement follows the wrap decisions made there.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Each row starts below the tallest child of the row above; shorter children stay at
            // their row's top.
            top += mLineHeight.get(i);
        }
    }
}
