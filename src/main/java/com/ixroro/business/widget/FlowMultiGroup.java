/*
 * Lays out child views left to right and wraps them onto a new row when the next child would not
 * fit in the width inside the padding. onMeasure sorts the visible children into rows and stores
 * each row's views and height in the two public lists. It sizes the group from the widest row and
 * the sum of row heights, except in a dimension whose spec is EXACTLY. onLayout then walks those
 * same lists to place each child. On restore, a checked index read from SavedState checks the
 * child at that index if it is a RadioButton.
 */
package com.ixroro.business.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局 可自动添加分行
 * 可以选配RadioButton
 */
public class FlowMultiGroup extends LinearLayout {

    public FlowMultiGroup(Context context) {
        this(context, null);
    }

    public FlowMultiGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Children are placed by onLayout, not by LinearLayout, so this orientation only matters
        // to LinearLayout code that still runs.
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // startX tracks the vertical offset of the current row and startY the horizontal offset
        // inside it. Both start from the matching padding.
        int startX = getPaddingTop();
        int startY = getPaddingLeft();
        // The rows come from the last onMeasure, so layout depends on measure having filled
        // mAllViews and mLineHeight first.
        int lineNum = mAllViews.size();
        for (int i = 0; i < lineNum; i++) {
            List<View> lineViews = mAllViews.get(i);
            int lineViewHeight = mLineHeight.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View childView = lineViews.get(j);
                if (childView.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) childView.getLayoutParams();
                // Margins shift the child inside its slot, and the cursor then advances by the
                // full width plus both margins, matching the widths summed in onMeasure.
                int lc = startY + lp.leftMargin;
                int tc = startX + lp.topMargin;
                int rc = lc + childView.getMeasuredWidth();
                int bc = tc + childView.getMeasuredHeight();
                childView.layout(lc, tc, rc, bc);
                startY += childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Each row restarts at the left padding and moves down by that row's stored height,
            // which is its tallest child including vertical margins.
            startY = getPaddingLeft();
            startX += lineViewHeight;
        }
    }

    /**
     * Both lists are rebuilt on every measure pass and stay index-aligned, so entry i of
     * mLineHeight is the height of the row mAllViews.get(i).
     */
    public List<Integer> mLineHeight;
    public List<List<View>> mAllViews;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int needWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int needHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //存储所有的View，按行记录
        mAllViews = new ArrayList<>();
        //记录每一行的高度
        mLineHeight = new ArrayList<>();

        //总宽度，总高度
        int totalWidth = 0;
        int totalHeight = 0;

        //记录当前行的宽度，高度
        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        //存储每一行所有的childView
        List<View> lineViews = new ArrayList<>();
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) continue;
            //测量子View
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            // The cast assumes LinearLayout.LayoutParams, which carries the margins read here.
            LayoutParams lp = (LayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The space checked is the spec width minus horizontal padding. Example: spec 320 with
            // padding 10 and 10 gives 300. Children of 120 each fit at 0+120 and 120+120, but the
            // third gives 360 > 300 and starts a new row. If the first visible child alone is
            // wider than the space, an empty row of height 0 is recorded before it.
            if (lineWidth + childWidth > needWidth - getPaddingLeft() - getPaddingRight()) {
                //需要换行
                totalWidth = Math.max(totalWidth, lineWidth);
                //Math.max(totalWidth, lineWidth) 为多行中最长的一行的宽度
                totalHeight += lineHeight;
                //记录当前行的高度
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                //重置宽度高度
                lineWidth = childWidth;
                // The child that caused the wrap opens the new row, so the row's width and height
                // start from that child alone.
                lineHeight = childHeight;
                //重置line
                lineViews = new ArrayList<>();
            } else {
                //不需要换行
                lineWidth += childWidth;
                lineHeight = Math.max(childHeight, lineHeight);
            }
            // Each visible child is added exactly once, to whichever row is current after the wrap
            // check.
            lineViews.add(childView);
        }
        //解决最后一行的高度问题
        // The last row never reaches the wrap branch, so its width and height are added here,
        // also when the final child is gone.
        totalWidth = Math.max(totalWidth, lineWidth);
        totalHeight += lineHeight;
        //如果是最后一行的话需要特别处理一下一行已经结束但是没有超过总宽度
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);

        int actualW = needWidth;
        int actualH = needHeight;
        // AT_MOST and UNSPECIFIED both take the content size, which is the widest row plus
        // horizontal padding. This result is not clamped to the spec size.
        if (modeWidth != MeasureSpec.EXACTLY) {
            //宽度没有决定,跟随子View的大小
            //用多行View中宽度最大的一行来决定
            actualW = totalWidth + getPaddingLeft() + getPaddingRight();
        }
        // For the same modes, the height is the sum of all row heights plus vertical padding.
        if (modeHeight != MeasureSpec.EXACTLY) {
            //高度没有决定，跟随View的大小
            //用包含多行View的总高来决定
            actualH = totalHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(actualW, actualH);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any other state type is passed to the superclass unchanged, so restore never reads a
        // check index from it.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The index addresses the group's direct children in order, including GONE ones.
        setCheckedStateForView(ss.checkIndex, true);
    }

    public static class SavedState extends View.BaseSavedState {

        /**
         * This is the position of the child to be checked on restore.
         */
        private int checkIndex;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The int is written after the superclass state, and the Parcel constructor reads it
            // back in that same order.
            super.writeToParcel(out, flags);
            out.writeInt(checkIndex);
        }

        public SavedState(Parcelable superState, int checkIndex) {
            super(superState);
            this.checkIndex = checkIndex;
        }

        private SavedState(Parcel in) {
            super(in);
            checkIndex = in.readInt();
        }

        /**
         * Android rebuilds SavedState from a Parcel through this static CREATOR field.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Sets the checked state of the child at the given index if it is a RadioButton.
     *
     * @param index     the index of the child in this group
     * @param isChecked the checked state to apply
     */
    private void setCheckedStateForView(int index, boolean isChecked) {
        // getChildAt returns null for an index outside the child range, so a stale index leaves
        // every child untouched.
        View checkedView = getChildAt(index);
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(isChecked);
        }
    }
}
