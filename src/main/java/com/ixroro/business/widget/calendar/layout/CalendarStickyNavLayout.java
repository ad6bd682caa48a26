/*
 * A vertical layout with exactly three children (a top view, a nav bar and a ViewPager) scrolls
 * its own content to collapse the top view. It stops when the scroll reaches the top view's height
 * minus 103 dp, and from there vertical drags go to the scrollable view inside the pager's current
 * fragment. dispatchTouchEvent sorts each gesture by angle and direction, onInterceptTouchEvent
 * decides whether this layout takes a drag, and onTouchEvent scrolls by finger delta or flings
 * through the OverScroller, which computeScroll drives. When a gesture or scroll ends, a
 * main-looper Handler snaps the layout fully open or fully collapsed in 16 ms steps. The fields
 * mDragging, isTopHidden, isTopOpen, isResetAnim and mInnerScrollView carry this state between the
 * touch, scroll and Handler paths.
 */
package com.ixroro.business.widget.calendar.layout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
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
import androidx.viewpager.widget.ViewPager;

public class CalendarStickyNavLayout extends LinearLayout {

    /**
     * Y of the last handled event, written by the dispatch, intercept and touch paths, so each dy
     * is the change since the previous event rather than since the gesture began.
     */
    private float mLastY;
    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMaximumVelocity, mMinimumVelocity;

    public View mTop;
    public View mNav;
    /**
     * The ScrollView, ListView or RecyclerView of the pager's current page; it is looked up again
     * on every ACTION_DOWN and read by the top check and the child-disabling runnable.
     */
    private ViewGroup mInnerScrollView;
    private OnTopScrollListener mOnTopScrollListener;
    private ViewPager mViewPager;
    /**
     * Refreshed on every layout; the scroll range this layout allows is 0 up to this value minus
     * 103 dp.
     */
    private int mTopViewHeight;
    private float touchDownY;
    private float touchDownX;
    /**
     * Set once a gesture is judged horizontal, and it stays set until UP, CANCEL or the next DOWN,
     * so later moves of that gesture skip the vertical branches.
     */
    private boolean overDegree;
    private boolean mDragging;
    private boolean isTopHidden = false;
    /**
     * Marks that the gesture was already restarted for this layout after a downward pull from the
     * collapsed state; onTouchEvent clears it when the drag returns to the collapsed limit.
     */
    private boolean isInControl = false;
    /**
     * Pixel offset at which the inner view still counts as at its top; for example, with 10 a
     * ScrollView counts only when its scrollY is exactly 10.
     */
    private int deviator = 0;

    public CalendarStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mScroller = new OverScroller(context);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

    }

    /**
     * 递归寻找ScrollView/ListView/RecyclerView
     */
    private void getScrollViews(ViewGroup mInnerScrollView) {
        // Depth-first search of the children: break ends only this level's loop, so a match found
        // later at an outer level replaces one found earlier in a deeper branch.
        for (int i = 0; i < mInnerScrollView.getChildCount(); i++) {
            if (isScrollView(mInnerScrollView.getChildAt(i))) {
                this.mInnerScrollView = (ViewGroup) mInnerScrollView.getChildAt(i);
                break;
            } else if (mInnerScrollView.getChildAt(i) instanceof ViewGroup) {
                getScrollViews((ViewGroup) mInnerScrollView.getChildAt(i));
            }
        }
    }

    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    public void setDeviator(int deviator) {
        this.deviator = deviator;
    }

    public void setInnerScrollView(ViewGroup mInnerScrollView) {
        this.mInnerScrollView = mInnerScrollView;
    }

    /**
     * 判断内部ScrollView是否已经滚到顶部
     */
    private boolean isInnerScrollViewGetTop() {

        boolean isInnerScrollViewGetTop;
        // Exact equality is required, so an inner view that is a pixel away from the offset does
        // not count as at its top.
        if (mInnerScrollView instanceof ScrollView) {
            isInnerScrollViewGetTop = mInnerScrollView.getScrollY() - deviator == 0;
        } else if (mInnerScrollView instanceof ListView) {
            ListView mInnerListView = (ListView) mInnerScrollView;
            //取到第一个子布局
            View topSubView = mInnerListView.getChildAt(0);
            // An empty ListView has no first child and counts as at its top.
            isInnerScrollViewGetTop = topSubView == null || topSubView.getTop() - mInnerScrollView.getPaddingTop() - deviator == 0;
        } else if (mInnerScrollView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) mInnerScrollView;
            //第一个可见的位置
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The cast requires a LinearLayoutManager; any other layout manager throws here.
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            View topSubView = layoutManager.findViewByPosition(firstItem);
            // Because && binds tighter than ||, a missing view counts as the top, and otherwise
            // both the offset and position 0 must hold.
            isInnerScrollViewGetTop = topSubView == null ||
                    topSubView.getTop() - mInnerScrollView.getPaddingTop() - deviator == 0 && layoutManager.findFirstVisibleItemPosition() == 0;
        } else {//不支持的View
            // For any other view type the check is always false, so when the top is hidden
            // onInterceptTouchEvent never takes a downward drag on this basis.
            isInnerScrollViewGetTop = false;
        }

        return isInnerScrollViewGetTop;
    }


    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private int resetPositionValue;
    private int resetPositionValue2;
    private int saveScrollY;

    /**
     * Snaps from the open state. quick (passed by scrollTo) uses a sixth of 103 dp as the
     * threshold, and a release uses the full 103 dp. Example at density 3: the threshold is 309
     * px, or 51 px when quick. A scroll of 40 is below it, so the layout reopens with a step of
     * max(40/7, 4) = 5 px per frame; a larger scroll collapses instead.
     */
    private void resetPosition(boolean quick) {

        Log.e("mRect.top", getScrollY() + "  " + saveScrollY);
        Log.e("mRect", mRect.left + "   " + mRect.top + "  " + mRect.right + "  " + mRect.bottom);

        isResetAnim = true;
        int top = getScrollY();
        int month = 0;
        if (quick) month = dip2px(getContext(), 103) / 6;
        else month = dip2px(getContext(), 103);
        if (top < month) {
            Message message = new Message();
            message.what = 1;
            // The step is fixed once here, at a seventh of the distance with a 4 px floor, so the
            // animation takes about seven frames or more and never crawls.
            resetPositionValue = (getScrollY() / 7 >= 4 ? getScrollY() / 7 : 4);
            mHandler.sendMessage(message);
        } else {
            resetPositionValue2 = (mTopViewHeight - dip2px(getContext(), 103) - getScrollY()) / 7;
            resetPositionValue2 = (resetPositionValue2 >= 4 ? resetPositionValue2 : 4);
            mHandler.sendEmptyMessage(3);
        }
    }

    /**
     * Mirror of resetPosition for the collapsed state: it measures the distance from the collapsed
     * limit instead. Example: top 900 px, limit 591, scroll 560, giving a distance of 31. With the
     * quick threshold of 51 this re-collapses at max(31/7, 4) = 4 px per frame.
     */
    private void resetPosition2(boolean quick) {
        Log.e("mRect.top", getScrollY() + "  " + saveScrollY);
        Log.e("mRect", mRect.left + "   " + mRect.top + "  " + mRect.right + "  " + mRect.bottom);
        isResetAnim = true;
        int top = getScrollY();
        top = mTopViewHeight - dip2px(getContext(), 103) - top;
        int month = 0;
        if (quick) month = dip2px(getContext(), 103) / 6;
        else month = dip2px(getContext(), 103);
        if (top < month) {
            resetPositionValue2 = (mTopViewHeight - dip2px(getContext(), 103) - getScrollY()) / 7;
            resetPositionValue2 = (resetPositionValue2 >= 4 ? resetPositionValue2 : 4);
            mHandler.sendEmptyMessage(3);
        } else {
            Message message = new Message();
            message.what = 1;
            resetPositionValue = (getScrollY() / 7 >= 4 ? getScrollY() / 7 : 4);
            mHandler.sendMessage(message);
        }
    }

    private boolean isResetAnim;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Handler frames repost themselves, so pending messages are dropped here to end any
        // running snap animation.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        stickyNavOnFinishInflate();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - mLastY;
                // Nothing is taken until the move passes the touch slop, so taps and small jitters
                // still reach the children.
                if (Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                    // mDragging is set even when the drag is left to the children, so scrollTo
                    // does not queue snap messages while the gesture lasts.
                    if (isTopHidden && !(isInnerScrollViewGetTop() && dy > 0)) {
                        //topView隐藏时，仅当内部滚动视图已到顶部且下拉才由自身拦截，否则交给子控件处理
                        break;
                    }
                    initVelocityTrackerIfNotExists();
                    mVelocityTracker.addMovement(ev);
                    mLastY = y;
                    return true;

                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mDragging = false;
                recycleVelocityTracker();
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
    /**
     * 1 while the finger is above its down point, 0 otherwise; it is set on each move and passed
     * to the listener.
     */
    private int pullDirection = -1;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        initVelocityTrackerIfNotExists();
        mVelocityTracker.addMovement(ev);
        int action = ev.getAction();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling so the finger takes over at the current
                // position.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastY = y;
                // Returning true keeps the rest of the gesture coming to this handler.
                return true;

            case MotionEvent.ACTION_MOVE:
                float dy = y - mLastY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The scroll grows opposite to the finger, so the negated delta is used;
                    // scrollTo clamps it to the allowed range.
                    scrollBy(0, (int) (-dy));
                    // When an upward drag reaches the collapsed limit, the event is replayed as a
                    // DOWN so the children start a fresh gesture and can keep scrolling the
                    // content.
                    if (getScrollY() == mTopViewHeight - dip2px(getContext(), 103) && dy < 0) {
                        ev.setAction(MotionEvent.ACTION_DOWN);
                        dispatchTouchEvent(ev);
                        isInControl = false;
                    }
                    saveScrollY = getScrollY();
                }
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                mDragging = false;
                if (getScrollY() != mTopViewHeight) {
                    mVelocityTracker.computeCurrentVelocity(103, mMaximumVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        // The velocity is negated for the same reason as the drag delta: an upward
                        // fling must increase the scroll.
                        fling(-velocityY);

                    }
                    recycleVelocityTracker();
                }
                // A release during a running snap does not queue another one.
                if (isResetAnim || mDragging) break;
                Message message = new Message();
                message.obj = false;
                // Only one pending snap of each kind is kept, and quick=false gives the wider 103
                // dp threshold after a release.
                if (isTopOpen) {
                    mHandler.removeMessages(2);
                    message.what = 2;
                    mHandler.sendMessageDelayed(message, 100);
                } else {
                    message.what = 4;
                    mHandler.removeMessages(4);
                    mHandler.sendMessageDelayed(message, 100);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                recycleVelocityTracker();
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    public void fling(int velocityY) {
        // The fling is bounded by the larger of the top height and the view height, and scrollTo
        // then clamps each frame to the collapsed limit.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mTopViewHeight > getHeight() ? mTopViewHeight : getHeight());
        invalidate();
    }

    /**
     * 获取当前Fragment的 ScrollView/ListView/RecyclerView
     */
    public void getCurrentScrollView() {
        int currentItem = mViewPager.getCurrentItem();
        // The adapter must return a Fragment from instantiateItem and that fragment's view must be
        // a ViewGroup, or the casts throw.
        Fragment fragment = (Fragment) mViewPager.getAdapter().instantiateItem(mViewPager, currentItem);
        ViewGroup currentScrollView = (ViewGroup) fragment.getView();
        if (isScrollView(currentScrollView)) {
            mInnerScrollView = currentScrollView;
        } else {
            getScrollViews(currentScrollView);
        }
    }

    private boolean isScrollView(View currentScrollView) {
        return currentScrollView instanceof ScrollView || currentScrollView instanceof ListView || currentScrollView instanceof RecyclerView;
    }

    @Override
    public void computeScroll() {
        // While the OverScroller runs, each frame applies its Y through scrollTo (which clamps and
        // notifies) and invalidates to get the next frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }


    private Rect mRect = new Rect();


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);

        mTopViewHeight = mTop.getMeasuredHeight();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The pager is given the layout's height minus the nav bar; since the params change after
        // measuring, the new height applies on the next measure pass.
        stickyNavOnMeasure();
    }

    @Override
    public void scrollTo(int x, int y) {

        // Clamping example: top 900 px at density 3 gives a range of 0 to 591.
        if (y < 0) {
            y = 0;
        }
        if (y > mTopViewHeight - dip2px(getContext(), 103)) {
            y = mTopViewHeight - dip2px(getContext(), 103);
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        // Outside snaps and drags, for example at the end of a fling, a quick snap is scheduled 16
        // ms later. Each call removes the earlier one, so only the last scroll of a burst triggers
        // it.
        if (!isResetAnim && !mDragging) {
            Message message = new Message();
            message.obj = true;
            if (isTopOpen) {
                mHandler.removeMessages(2);
                message.what = 2;
                mHandler.sendMessageDelayed(message, 16);
            } else {
                message.what = 4;
                mHandler.removeMessages(4);
                mHandler.sendMessageDelayed(message, 16);
            }
        }

        // The collapsed flag is recomputed after every scroll, which the intercept and dispatch
        // logic rely on.
        isTopHidden = getScrollY() == mTopViewHeight - dip2px(getContext(), 103);
        if (mOnTopScrollListener != null) mOnTopScrollListener.onScroll(getScrollY(), pullDirection);


    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 103 dp at density 2.75 is 283.25 + 0.5, truncated to 283.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The resting state last reached by a snap animation. It starts open and chooses between
     * resetPosition (message 2) and resetPosition2 (message 4).
     */
    private boolean isTopOpen = true;

    /**
     * Messages 1 and 3 are self-repeating frames that reopen or collapse the top, and messages 2
     * and 4 start a snap with a Boolean quick flag in obj.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The next frame is posted first; reaching the end clears it along with all other
                // messages.
                mHandler.sendEmptyMessageDelayed(1, 16);
                int scroll = getScrollY();
                scroll = scroll - resetPositionValue;
                if (scroll <= 0) {
                    scrollTo(0, 0);
                    mHandler.removeCallbacksAndMessages(null);
                    isResetAnim = false;
                    isTopOpen = true;
                    // onFinish receives 0 for the open state and 1 for the collapsed state.
                    if (mOnTopScrollListener != null) mOnTopScrollListener.onFinish(0);
                    return;
                } else {
                    scrollTo(0, scroll);
                }
            } else if (msg.what == 3) {
                mHandler.sendEmptyMessageDelayed(3, 16);
                int scroll = getScrollY();
                scroll = scroll + resetPositionValue2;
                if (scroll >= mTopViewHeight - dip2px(getContext(), 103)) {
                    scrollTo(0, mTopViewHeight - dip2px(getContext(), 103));
                    mHandler.removeCallbacksAndMessages(null);
                    isResetAnim = false;
                    isTopOpen = false;
                    if (mOnTopScrollListener != null) mOnTopScrollListener.onFinish(1);
                    return;
                } else {
                    scrollTo(0, scroll);
                }
            } else if (msg.what == 2) {
                boolean response = (boolean) msg.obj;
                resetPosition(response);
            } else if (msg.what == 4) {
                boolean response = (boolean) msg.obj;
                resetPosition2(response);
            }
        }
    };

    public interface OnTopScrollListener {
        void onScroll(int y, int pullDirection);

        void onFinish(int index);
    }

    public void setOnTopScrollListener(OnTopScrollListener mOnTopScrollListener) {
        this.mOnTopScrollListener = mOnTopScrollListener;
    }

    public void stickyNavOnFinishInflate() {

        // The layout fails at inflation unless it has exactly three children and the last one is a
        // ViewPager.
        if (getChildCount() != 3) {
            throw new IllegalArgumentException("the childview count of sticktnavlayout must be three !");
        }

        mTop = getChildAt(0);
        mNav = getChildAt(1);
        View view = getChildAt(2);
        if (!(view instanceof ViewPager)) {
            throw new IllegalArgumentException("the last childview must used by ViewPager !");
        } else {
            mViewPager = (ViewPager) view;
        }
    }

    public void stickyNavOnMeasure() {
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.height = getMeasuredHeight() - mNav.getMeasuredHeight();
    }

    /**
     * Disables each direct child of the inner scroll view while an upward drag collapses the top;
     * UP and CANCEL cancel it and enable them again.
     */
    private final Runnable mDisableInnerChildren = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < mInnerScrollView.getChildCount(); i++)
                mInnerScrollView.getChildAt(i).setEnabled(false);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // During a snap animation every event is refused, and a refused DOWN means the rest of
        // that gesture is not delivered.
        if (isResetAnim) return false;
        int action = ev.getAction();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                getCurrentScrollView();
                mLastY = y;
                touchDownY = ev.getY();
                touchDownX = ev.getX();
                // Disallowing intercept also skips this layout's own onInterceptTouchEvent, so the
                // flag is reset at the start of each gesture.
                requestDisallowInterceptTouchEvent(false);
                overDegree = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - mLastY;
                if (Math.abs(dy) > 1) {
                    mDragging = true;
                }
                if (ev.getY() - touchDownY < 0) {
                    pullDirection = 1;
                } else pullDirection = 0;


                // A downward pull while collapsed cancels the children's gesture and dispatches a
                // DOWN copy, so the gesture restarts with this layout able to intercept it;
                // isInControl prevents a second restart.
                if (isTopHidden && dy > 0) {
                    if (!isInControl) {
                        isInControl = true;
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        MotionEvent c = MotionEvent.obtain(ev);
                        dispatchTouchEvent(ev);
                        c.setAction(MotionEvent.ACTION_DOWN);
                        boolean handled = dispatchTouchEvent(c);
                        c.recycle();
                        return handled;
                    }
                }

                // Angle from horizontal in whole degrees: dx 100 and dy 20 give atan(0.2) = 11. A
                // zero dx gives 90, and no movement at all gives NaN, which casts to 0.
                int sliding = (int) (Math.atan(Math.abs(touchDownY - ev.getY()) / Math.abs(touchDownX - ev.getX())) * (180 / Math.PI));


                // A flat move of more than 25 dp counts as horizontal: interception is blocked so
                // the children, such as the ViewPager, keep the gesture.
                if (sliding < 20 && px2dip(getContext(), Math.abs(touchDownX - ev.getX())) > 25) {
                    overDegree = true;
                    requestDisallowInterceptTouchEvent(true);
                    return super.dispatchTouchEvent(ev);
                } else if (!overDegree && sliding > 20 && sliding < 45 && px2dip(getContext(), Math.abs(touchDownY - ev.getY())) > 25) {
                    MotionEvent c = MotionEvent.obtain(ev);
                    c.setAction(MotionEvent.ACTION_CANCEL);

                    boolean handled = dispatchTouchEvent(c);
                    c.recycle();
                    return handled;
                } else if (ev.getY() - touchDownY > 0) {
                    // Pulling down while fully open blocks interception, leaving the gesture to
                    // the children.
                    if (getScrollY() == 0)
                        requestDisallowInterceptTouchEvent(true);
                } else if (!overDegree && ev.getY() - touchDownY < 0) {
                    // Pulling up allows interception so this layout can collapse the top, and it
                    // disables the inner children shortly after unless the top is already hidden.
                    requestDisallowInterceptTouchEvent(false);
                    if (!isTopHidden)
                        mInnerScrollView.postDelayed(mDisableInnerChildren, 10);
                }


                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                overDegree = false;
                requestDisallowInterceptTouchEvent(false);
                // Any pending disable is dropped and every child is enabled again, so the children
                // do not stay disabled after the gesture.
                mInnerScrollView.removeCallbacks(mDisableInnerChildren);
                for (int i = 0; i < mInnerScrollView.getChildCount(); i++)
                    mInnerScrollView.getChildAt(i).setEnabled(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


}
