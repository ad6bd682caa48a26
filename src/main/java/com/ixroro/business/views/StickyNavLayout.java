/*
 * Arranges exactly three children vertically (top, sticky bar, content) and scrolls itself between
 * 0 and the top view's height, so the top view slides away while the sticky bar stays above the
 * content. onMeasure stretches the content to fill the height left below the sticky bar, and
 * onLayout sets maxScrollHeight to the top view's height. Touches pass through dispatchTouchEvent
 * first, which finds the inner scrollable view and reroutes or cancels gestures by direction and
 * angle. onInterceptTouchEvent then takes the vertical drags that should move the header, and
 * onTouchEvent scrolls and flings with an OverScroller. scrollTo clamps every position and keeps
 * isAtTop true exactly when the header is fully collapsed.
 */
package com.ixroro.business.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class StickyNavLayout extends LinearLayout {



    public float lastY;//触摸点最后的Y坐标
    /**
     * Set once a move passes a threshold. onTouchEvent scrolls only while it is true, and up or
     * cancel clears it.
     */
    public boolean isDragging;

    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public VelocityTracker velocityTracker;

    public OverScroller scroller;
    /**
     * Press position of the current gesture, used for the swipe angle and total travel; lastY, by
     * contrast, moves with each event.
     */
    public float downY;
    public float downX;
    public boolean isHorizontalSwipe;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置垂直子View线性排列
        setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }


    public boolean isScrollLocked;

    public void flingScroll(int vY) {
        // Flings from the current scroll position, with an upper bound of the larger of
        // maxScrollHeight and the view height. scrollTo still clamps each step to maxScrollHeight.
        scroller.fling(0, getScrollY(), 0, vY, 0, 0, 0, maxScrollHeight > getHeight() ? maxScrollHeight : getHeight());
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs on each redraw after invalidate(). Every step goes through the clamping scrollTo,
        // and invalidate keeps the animation going until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }


    /**
     * Depth-first search for a ScrollView, ListView or RecyclerView. A match among direct children
     * ends this level's loop, but a match inside a nested group does not, so a later sibling's
     * match replaces it. If nothing matches, innerScrollView keeps its earlier value.
     */
    public final void findInnerScrollView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (isScrollableView(viewGroup.getChildAt(i))) {
                innerScrollView = (ViewGroup) viewGroup.getChildAt(i);
                break;
            } else {
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    findInnerScrollView((ViewGroup) viewGroup.getChildAt(i));
                }
            }
        }
    }

    public boolean childrenEnabled = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new press stops any running fling, so the finger takes over at the current
                // position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // The inner scroll view is looked up again on every press, so a pager page change
                // between gestures is picked up.
                getCurrentScrollView();
                lastY = y;
                downY = ev.getY();
                downX = ev.getX();
                // Clears the disallow-intercept flag left by an earlier horizontal swipe or
                // pull-down, so this layout and its ancestors can intercept the new gesture.
                requestDisallowInterceptTouchEvent(false);
                isHorizontalSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                if (Math.abs(dy) > 1) {
                    isDragging = true;
                }
                // On a pull-down while collapsed, the children receive a cancel and then a fresh
                // press built from the same event. The gesture restarts, and onInterceptTouchEvent
                // can hand it to the header. isCancelSent limits this to once until onTouchEvent
                // reaches the bottom again.
                if (isAtTop && dy > 0 && !isCancelSent) {
                    isCancelSent = true;
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    // The copy is taken after the action was set to cancel, and only then is it
                    // turned into a press.
                    MotionEvent motionEvent = MotionEvent.obtain(ev);
                    // Both re-dispatched events come back through this method: the cancel falls to
                    // the default case, and the press runs the ACTION_DOWN setup again.
                    dispatchTouchEvent(ev);
                    motionEvent.setAction(MotionEvent.ACTION_DOWN);
                    boolean handled = dispatchTouchEvent(motionEvent);
                    motionEvent.recycle();
                    return handled;
                }

                // Angle of the whole gesture from the horizontal, in degrees (the constant
                // converts from radians). For example, 100 px across and 20 px down gives
                // atan(0.2), about 11°; purely vertical travel divides by zero and yields 90°.
                int angle = (int) (Math.atan((Math.abs(downY - ev.getY())/Math.abs(downX - ev.getX())))*57.29577951308232 );
                // Below 20°, with more than 25 dp across, the move counts as a horizontal swipe.
                // At density 2 the 100 px example is 50 dp, so ancestors are told not to intercept
                // and the event skips the vertical handling below.
                if (angle < 20 && px2dp(getContext(), Math.abs(downX - ev.getX())) > 25) {
                    isHorizontalSwipe = true;
                    requestDisallowInterceptTouchEvent(true);
                    return super.dispatchTouchEvent(ev);
                }

                // A diagonal move between 20° and 45°, with more than 25 dp of vertical travel,
                // sends the children a cancel copy instead of the move itself, ending their part
                // of the gesture.
                if (!isHorizontalSwipe && angle > 20 && angle < 45 && px2dp(getContext(), Math.abs(downY - ev.getY())) > 25) {
                    MotionEvent motionEvent = MotionEvent.obtain(ev);
                    motionEvent.setAction(MotionEvent.ACTION_CANCEL);
                    boolean handled = dispatchTouchEvent(motionEvent);
                    motionEvent.recycle();
                    return handled;
                }

                // When the finger is below the press point and the layout is fully expanded,
                // interception is disallowed so the pull stays with the children.
                if (ev.getY() - downY > 0) {
                    if (getScrollY() == 0) {
                        requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // Upward travel allows interception again. While the header is not yet
                    // collapsed, the inner view's direct children are disabled on the next turn of
                    // the message loop, once per gesture through childrenEnabled, and re-enabled
                    // on ACTION_UP.
                    if (!isHorizontalSwipe && ev.getY() - downY < 0) {
                        requestDisallowInterceptTouchEvent(false);
                        if (!isAtTop && childrenEnabled) {
                            childrenEnabled = false;
                            innerScrollView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < innerScrollView.getChildCount(); i++) {
                                        innerScrollView.getChildAt(i).setEnabled(false);
                                    }
                                }
                            }, 0);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release stops any fling, clears the horizontal state and the disallow flag, and
                // re-enables the inner view's children.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                isHorizontalSwipe = false;
                requestDisallowInterceptTouchEvent(false);
                for (int i = 0; i < innerScrollView.getChildCount(); i++) {
                    innerScrollView.getChildAt(i).setEnabled(true);
                    childrenEnabled = true;
                }
                break;
            default:
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Both converters round to the nearest value by adding 0.5 before truncating. At density 3, 76
     * px gives 25.33 + 0.5, which truncates to 25 dp.
     */
    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Created lazily. recycleVelocityTracker releases it and sets it to null, so the next call
     * obtains a new one.
     */
    public final void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Reports whether the inner list shows its first content at the top, offset by deviator
     * pixels. A ListView with no children counts as at the top. A RecyclerView must use a
     * LinearLayoutManager; it counts as at the top when no first view is found, or when item 0
     * sits at the padding edge plus deviator. Any other inner view type gives false.
     */
    public final boolean isInnerScrollTop() {
        if (innerScrollView instanceof ScrollView) {
            return innerScrollView.getScrollY() - deviator == 0;
        } else if (innerScrollView instanceof ListView) {
            ListView listView = (ListView) innerScrollView;
            View child = listView.getChildAt(0);

            if (child != null) {
                return listView.getFirstVisiblePosition() == 0 && (child.getTop() - innerScrollView.getPaddingTop() - deviator) == 0;
            }
            return true;
        } else if (innerScrollView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) innerScrollView;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            View firstChild = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
            if (firstChild == null || (firstChild.getTop() - innerScrollView.getPaddingTop() - deviator) == 0 && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * In pager mode the view of the current page's Fragment is searched, with instantiateItem
     * expected to return that Fragment. Without a pager, the content child itself is searched.
     */
    public void getCurrentScrollView() {
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            PagerAdapter pagerAdapter = viewPager.getAdapter();
            Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, currentItem);
            ViewGroup viewGroup = (ViewGroup) fragment.getView();
            if (isScrollableView(viewGroup)) {
                innerScrollView = viewGroup;
            } else {
                findInnerScrollView(viewGroup);
            }
        } else {
            if (isScrollableView(contentView)) {
                innerScrollView = (ViewGroup) contentView;
            } else {
                findInnerScrollView((ViewGroup) contentView);
            }
        }

    }

    public final boolean isScrollableView(View view) {
        if (view instanceof ScrollView) {
            return true;
        } else if (view instanceof ListView) {
            return true;
        } else return view instanceof RecyclerView;
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public int maxScrollHeight;
    public View topView;
    public View stickyView;
    public View contentView;
    public ViewGroup innerScrollView;
    public ViewPager viewPager;

    public boolean isAtTop = false;

    //标记ACTION_CANCEL是否已经发送
    public boolean isCancelSent = false;

    /**
     * 初始化
     * 默认顺序必须是 top ，sticky content
     */
    public void initViews() {
        // Exactly three children are required, in the order top, sticky, content; otherwise
        // inflation fails with this exception.
        if (getChildCount() != 3) {
            throw new IllegalArgumentException("the childview count of sticktnavlayout must be three !");
        }
        topView = getChildAt(0);
        stickyView = getChildAt(1);
        contentView = getChildAt(2);
        // When the content is a ViewPager, getCurrentScrollView searches the current page instead.
        if (contentView instanceof ViewPager) {
            viewPager = (ViewPager) contentView;
        }
    }

    public void updateContentHeight() {
        // Content height becomes the layout height minus the sticky bar, so once the top view is
        // scrolled off, the sticky bar and content fill the view exactly; for example, 1000 px
        // tall with a 100 px bar gives 900 px. The value is written after super.onMeasure, so the
        // following measure pass uses it.
        contentView.getLayoutParams().height = getMeasuredHeight() - stickyView.getMeasuredHeight();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The scroll range equals the top view's height, so collapsing hides it completely.
        maxScrollHeight = topView.getMeasuredHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateContentHeight();
    }

    /**
     * Pixel offset from the inner list's top that still counts as being at the top; it is set
     * through setDeviator.
     */
    public int deviator = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                // Interception needs movement beyond the system touch slop, unlike the 1 px test
                // in dispatchTouchEvent.
                if (Math.abs(dy) > touchSlop) {
                    isDragging = true;
                    // This reads as !isAtTop || (inner list at top && collapsed && moving down).
                    // Any vertical drag is taken while the header can still collapse; once
                    // collapsed, only a pull-down with the inner list at its top is taken.
                    if (!isAtTop || isInnerScrollTop() && isAtTop && dy > 0) {
                        initVelocityTracker();
                        velocityTracker.addMovement(ev);
                        lastY = y;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                recycleVelocityTracker();
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        initVelocityTracker();
        velocityTracker.addMovement(event);

        int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = y;
                // Returning true claims the gesture when no child took the press, so later moves
                // arrive here.
                return true;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                recycleVelocityTracker();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                if (!isDragging && Math.abs(dy) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // Content moves opposite to the finger: an upward move of 30 px (dy -30)
                    // scrolls 30 px further, clamped by scrollTo.
                    scrollBy(0, (int) -dy);
                    if (getScrollY() == maxScrollHeight && dy < 0) {//如果滑动到底部 重置Action
                        // Once the header is collapsed during an upward move, the event is resent
                        // as a press so the inner list starts a fresh gesture and carries on the
                        // scroll. isCancelSent is cleared so the next pull-down can cancel again.
                        event.setAction(MotionEvent.ACTION_DOWN);
                        dispatchTouchEvent(event);
                        isCancelSent = false;
                    }
                }
                //记录Y坐标
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                // There is no fling once fully collapsed. Otherwise the velocity is measured in px
                // per second, capped at maxFlingVelocity and negated because scrolling runs
                // opposite to the finger; only speeds above the system minimum fling.
                if (getScrollY() != maxScrollHeight) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        flingScroll(-velocityY);
                    }
                    recycleVelocityTracker();
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including flings and scrollBy, is clamped to the range 0 to
        // maxScrollHeight. For example, with a 300 px top view, 350 becomes 300 and isAtTop turns
        // true.
        if (y < 0) {
            y = 0;
        }
        if (y > maxScrollHeight) {
            y = maxScrollHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        isAtTop = getScrollY() == maxScrollHeight;
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Jumps straight to the fully expanded position, with no animation.
     */
    public void expand() {
        scrollTo(0, 0);
    }

    /**
     * Jumps straight to the fully collapsed position, with no animation.
     */
    public void collapse() {
        scrollTo(0, maxScrollHeight);
    }

    public void setDeviator(int deviator) {
        this.deviator = deviator;
    }

    public void setInnerScrollView(ViewGroup innerScrollView) {
        this.innerScrollView = innerScrollView;
    }

}
