/*
 * Keeps a header for the group at the top of an ExpandableListView drawn over the rows. An
 * OnHeaderUpdateListener supplies the header view and fills it for a group position. onMeasure
 * sizes the header, onLayout and updateHeader place it, pushing it up as the next group arrives,
 * and dispatchDraw paints it after the rows. The list registers as its own scroll listener so each
 * scroll repositions the header, and it forwards the callbacks to any external listener.
 * dispatchTouchEvent captures touches in the header band to click its children and toggle the
 * group beneath.
 */
package com.ixroro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 头部分组固定显示的ExpandableListView
 *
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    /**
     * 更新头部View接口
     */
    public interface OnHeaderUpdateListener {

        /**
         * 获取一个View
         *
         * @return View
         */
        View getPinnedHeader();

        /**
         * 更新header
         *
         * @param headerView
         *            header view
         * @param groupPosition
         *            分组位置
         */
        void updatePinnedHeader(View headerView, int groupPosition);
    }

    @SuppressWarnings("unused")
    public static final String TAG = "PinnedHeaderExpandableListView";
    public static final boolean DEBUG = true;

    /** 点击就收起来 */
    public boolean mToggleOnClick = true;
    /** 外部滚动监听 */
    public OnScrollListener mExternalScrollListener;
    /**
     * Supplies the header view and is given the group position each time updateHeader runs to the
     * end. Setting it through setOnHeaderUpdateListener also sets or clears mHeaderView.
     */
    public OnHeaderUpdateListener mHeaderUpdateListener;
    /** 头部View */
    public View mHeaderView;
    /** The touched group view. */
    public View touchedGroupView;
    /**
     * Cached by onMeasure from the header's measured size. It is used for every header layout and
     * for the invalidate rectangle, and it is zero while no header is set.
     */
    public int mHeaderWidth;
    public int mHeaderHeight;
    /**
     * Set on ACTION_DOWN inside the header band and cleared on ACTION_UP there, so a group toggles
     * only when the press also started on the header.
     */
    public boolean mHeaderPressed = false;
    
    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        init();
    }

    /**
     * 初始化
     */
    public final void init() {
        setFadingEdgeLength(0);
        // This goes through the setOnScrollListener override, which keeps this list as the real
        // listener and leaves no external listener set.
        this.setOnScrollListener(this);
    }

    /**
     * Only clickable views count as hit. The bounds are inclusive on all four sides and are
     * compared against the view's position in its parent.
     */
    public final boolean isPointInView(View touchedView, int curX, int curY) {
        boolean isInView = touchedView.isClickable() && curY >= touchedView.getTop() && curY <= touchedView.getBottom()
                && curX >= touchedView.getLeft() && curX <= touchedView.getRight();
        return isInView;
    }

    /**
     * the touched child of target view
     *
     * @param target
     *            ViewGroup target view
     * @param x
     *            touch x
     * @param y
     *            touch y
     * @return the touched children of the group view
     */
    public final View findTouchedView(View target, int x, int y) {
        if (!(target instanceof ViewGroup)) {
            return target;
        }

        ViewGroup parent = (ViewGroup) target;
        View resultView = parent;

        final int childCount = parent.getChildCount();
        final boolean customOrder = isChildrenDrawingOrderEnabled();
        View touchedView = null;
        // Walks from the last child down, because later children are drawn over earlier ones, so
        // the first hit is the topmost clickable view. If nothing is hit, the header itself is
        // returned.
        for (int i = childCount - 1; i >= 0; i--) {
            final int childIndex = customOrder ? getChildDrawingOrder(childCount, i) : i;
            final View child = parent.getChildAt(childIndex);
            if (isPointInView(child, x, y)) {
                touchedView = child;
                break;
            }
        }

        resultView = touchedView == null ? parent : touchedView;

        return resultView;
    }

    /**
     * 更新头部View
     */
    public void updateHeader() {
        if (mHeaderView == null) {
            return;
        }
        // When only list header views are visible, there is no group row to pin, so the header is
        // given zero size and the listener is not called.
        if (this.getChildCount() == this.getHeaderViewsCount()) {
            mHeaderView.layout(0, 0, 0, 0);
            return;
        }

        final int firstPosition = this.getFirstVisiblePosition();
        final int groupPosition = getPackedPositionGroup(getExpandableListPosition(firstPosition));
        // The packed positions of the first two visible rows show whether the next group starts
        // right under the top row. If it does not, the header sits fully at the top.
        final int nextGroupPosition = getPackedPositionGroup(getExpandableListPosition(firstPosition + 1));

        if (nextGroupPosition != groupPosition + 1) {
            // 始终显示头部
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
        } else {
            // 计算第一个childView
            View firstChild = this.getChildAt(1);
            // firstChild is the second visible row, where the next group begins; the header's
            // bottom edge must not overlap its top.
            if (firstChild == null) {
                return;
            }

            // A group of -1 means the top row is neither a group nor a child row, for example a
            // list header view, so the header is hidden.
            if (groupPosition == -1) {
                mHeaderView.layout(0, 0, 0, 0);
                return;
            }

            final int mHeaderViewBottom = firstChild.getTop();
            // Once the next group's top rises into the header's height, the header shifts up by
            // the overlap. For example, with mHeaderHeight 48 and a firstChild top of 30,
            // headerTop is 18 and the header spans -18 to 30, so its bottom meets the next group.
            if (mHeaderViewBottom <= this.mHeaderHeight) {
                // 上移一定距离,营造滚动效果
                int headerTop = this.mHeaderHeight - firstChild.getTop();
                mHeaderView.layout(0, -1 * headerTop, mHeaderWidth, this.mHeaderHeight - headerTop);
            } else {
                // 始终显示在顶部
                mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
            }
        }
        // The listener is called after each positioning, including the pushed-up case, so it can
        // rebind the header contents to groupPosition.
        if (mHeaderUpdateListener != null) {
            mHeaderUpdateListener.updatePinnedHeader(mHeaderView, groupPosition);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The header is drawn after the rows so it covers them; it is painted here rather than
        // through normal child drawing.
        super.dispatchDraw(canvas);
        if (mHeaderView != null) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();
        // pos is the list row under the touch, lying beneath the header, and gives the group to
        // toggle.
        int pos = pointToPosition(x, y);
        // Only the vertical range is tested. Every event whose y falls in the header band, moves
        // included, is consumed below and never reaches the rows beneath.
        if (mHeaderView != null && y >= mHeaderView.getTop() && y <= mHeaderView.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchedGroupView = findTouchedView(mHeaderView, x, y);
                mHeaderPressed = true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                View touchedGroupView2 = findTouchedView(mHeaderView, x, y);
                // A click fires only when the release lands on the same view that was pressed. The
                // header rectangle is then redrawn in case the click changed it.
                if (touchedGroupView2 == touchedGroupView) {
                    if (touchedGroupView.isClickable()) {
                        touchedGroupView.performClick();
                        invalidate(new Rect(0, 0, mHeaderWidth, mHeaderHeight));
                    }

                    if (mToggleOnClick) { // 自己处理是否要收起来
                        int groupPosition = ExpandableListView.getPackedPositionGroup(getExpandableListPosition(pos));
                        // INVALID_POSITION is -1, which matches getPackedPositionGroup for rows
                        // that are not groups or children, so list header views are never toggled.
                        if (groupPosition != INVALID_POSITION && mHeaderPressed) {
                            if (isGroupExpanded(groupPosition)) {
                                collapseGroup(groupPosition);
                            } else {
                                expandGroup(groupPosition);
                            }
                        }
                    }
                }
                mHeaderPressed = false;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 强制刷新
     */
    public void refreshHeader() {
        updateHeader();
        invalidate(new Rect(0, 0, mHeaderWidth, mHeaderHeight));
    }

    /**
     * 设置监听和是否在点击时自动处理呢
     *
     * @param onGroupClickListener
     *            接口
     * @param toggleOnClick
     *            点击就收起来
     */
    public void setGroupClickListenerAndToggle(OnGroupClickListener onGroupClickListener, boolean toggleOnClick) {
        // With toggleOnClick false, a tap on the header still clicks its children but leaves the
        // group's expansion unchanged.
        this.mToggleOnClick = toggleOnClick;
        super.setOnGroupClickListener(onGroupClickListener);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeaderView == null) {
            return;
        }
        // Keeps the header's current top, which may be negative while it is pushed up, and applies
        // the measured size. updateHeader then sets the final position.
        final int itemTop = mHeaderView.getTop();
        mHeaderView.layout(0, itemTop, mHeaderWidth, itemTop + mHeaderHeight);
        updateHeader();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView == null) {
            return;
        }
        // The header is measured with the list's own specs, so its width follows the list's width
        // spec.
        measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        mHeaderWidth = mHeaderView.getMeasuredWidth();
        mHeaderHeight = mHeaderView.getMeasuredHeight();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The header is repositioned only when the adapter has rows beyond the list header views.
        if (totalItemCount > this.getHeaderViewsCount()) {
            updateHeader();
        }
        if (mExternalScrollListener != null) {
            mExternalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mExternalScrollListener != null) {
            mExternalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener headerUpdateListener) {
        this.mHeaderUpdateListener = headerUpdateListener;
        // Clearing the listener removes the header and zeroes its cached size, so nothing is drawn
        // or intercepted afterwards.
        if (headerUpdateListener == null) {
            mHeaderView = null;
            mHeaderWidth = mHeaderHeight = 0;
            return;
        }
        mHeaderView = mHeaderUpdateListener.getPinnedHeader();
        final int firstPosition = getFirstVisiblePosition();
        int groupPosition = getPackedPositionGroup(getExpandableListPosition(firstPosition));
        // Binds the header to the top group at once. requestLayout then has onMeasure and onLayout
        // size and place it, and postInvalidate has dispatchDraw paint it.
        mHeaderUpdateListener.updatePinnedHeader(mHeaderView, groupPosition);
        requestLayout();
        postInvalidate();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The superclass always keeps this list as its listener so header updates keep running. A
        // caller's listener is only stored for forwarding, and passing this list itself clears it.
        if (l != this) {
            this.mExternalScrollListener = l;
        } else {
            this.mExternalScrollListener = null;
        }
        super.setOnScrollListener(this);
    }
}
