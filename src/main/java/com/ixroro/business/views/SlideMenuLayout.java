/*
 * DrawerLayout that shows fragments as left or right slide-in menus and coordinates them with an
 * enclosing ViewPager, the back key and the soft keyboard. Drawers start locked closed.
 * attachFragment puts a fragment into a per-side RelativeLayout wrapper that is three quarters of
 * the screen width, and the delayed open methods show it after 200 ms. A drawer listener tracks
 * open drawers, unlocks while one is open, hides the keyboard on each open and close, and hands
 * focus to the wrapper so that releasing the back key closes open drawers. dispatchTouchEvent
 * feeds cancelPagerTouch so the parent pager does not page while the drawer opened by gravity is
 * showing.
 */
package com.ixroro.business.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.ixroro.business.widget.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 滑动菜单布局</br></br>
 * 左右两个侧滑菜单，支持放置fragment</br></br>
 * <strong>重要</strong>：在放入到侧滑菜单布局前，该fragment需通过
 * {@link #attachFragmentToContext(Fragment, int)} or {@link #attachFragmentToHost(Fragment, Fragment, int)}
 * 来绑定到Context。
 * <p>
 * 侧滑菜单打开时，通过{@link #cancelPagerTouch(MotionEvent)}模拟父级ViewPager的ACTION_CANCEL动作，取消其对后续事件的拦截；
 * 按下返回键时关闭已打开的侧滑菜单。
 */
public class SlideMenuLayout extends DrawerLayout {


    /**
     * 向右滑动
     */
    public static final int DIRECTION_RIGHT = 1;
    /**
     * 向左滑动
     */
    public static final int DIRECTION_LEFT = 2;
    /**
     * Cast to Activity when the keyboard is hidden, so the layout must be created with an Activity
     * context.
     */
    public Context context;
    /**
     * 当前打开的侧滑菜单
     */
    public Set<View> openDrawers = new HashSet<>();
    /**
     * {@link #attachFragmentToContext(Fragment, int)}、{@link #attachFragmentToHost(Fragment, Fragment, int)}的容器
     * <br></br>
     * <br></br>{@link #getLay()}获取外部设置的Fragment
     */
    public RelativeLayout wrapperLayout;
    /**
     * Called before the drawers are closed on a back-key release; its return value is ignored, so
     * it cannot stop them closing.
     */
    public View.OnKeyListener backKeyListener;
    /**
     * Found lazily by walking up the parents; it stays null when no ancestor is a ViewPager, and
     * cancelPagerTouch then does nothing.
     */
    public ViewPager parentViewPager;
    /**
     * Message 1 hides the soft keyboard; the drawer callbacks queue it rather than hiding it
     * directly, so the hide runs after the callback returns.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setSoftInputVisible((Activity) context, false);
                    break;
            }
        }
    };
    /**
     * 取消PV事件拦截，使用此参数
     */
    public int drawerGravity;
    /**
     * 记录初始点击位置，取消PV后续事件拦截，使用此参数
     */
    public float downY = 0;
    /**
     * 记录初始点击位置，取消PV后续事件拦截，使用此参数
     */
    public float downX = 0;

    public float swipeOriginX = 0;
    /**
     * X of the previous move event; 0 means none yet since the last up or cancel.
     */
    public float lastMoveX = 0;
    /**
     * 0 is undecided, 1 rightward, 2 leftward; it is decided once per gesture and reset on up or
     * cancel.
     */
    public int swipeState = 0;

    public SlideMenuLayout(Context context) {
        this(context, null);
    }

    public SlideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDrawer();
    }

    /**
     * The style attribute is not passed on, so this behaves like the two-argument constructor.
     */
    public SlideMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Makes the current wrapper focusable and focused so that it receives key events, then
     * installs the back-key handler on it.
     */
    private void getFocus() {
        wrapperLayout.setFocusableInTouchMode(true);
        wrapperLayout.requestFocus();
        wrapperLayout.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key release. If any drawer is recorded as open, each one still
                // open is closed, every entry is removed and the key is consumed; with none
                // recorded, the key falls through.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (backKeyListener != null) {
                        backKeyListener.onKey(v, keyCode, event);
                    }
                    if (!openDrawers.isEmpty()) {
                        Iterator iterator = openDrawers.iterator();
                        while (iterator.hasNext()) {
                            View drawerView = (View) iterator.next();
                            if (isDrawerOpen(drawerView))
                                closeDrawer(drawerView);
                            // Removed through the iterator during the loop; when onDrawerClosed
                            // later removes the same view, it finds nothing there.
                            iterator.remove();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void getParentViewPager() {
        if (parentViewPager == null) {
            findParentViewPager(this.getParent());
        }
    }

    /**
     * Posted, so focus is requested from the message queue instead of inside the drawer-opened
     * callback.
     */
    public final void postFocus() {
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                getFocus();
            }
        }, 0);
    }

    /**
     * 获取窗口高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取窗口宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 显示或隐藏软键盘
     */
    public static void setSoftInputVisible(Activity context, boolean opened) {
        // The service is looked up through the Application; if no manager is returned, the method
        // returns without acting.
        InputMethodManager imm =
                (InputMethodManager) context.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        if (opened) {
            if (context.getCurrentFocus() != null) {
                imm.showSoftInput(context.getCurrentFocus(), 0);
            } else {
                // With no focused view, showing falls back to toggling the keyboard with
                // SHOW_FORCED.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            if (context.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                // With no focused view, the keyboard is hidden using the decor view's window
                // token.
                imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Each press records where it started and, if the tracked drawer is open, cancels the
            // parent pager's gesture at once.
            downX = ev.getX();
            downY = ev.getY();
            cancelPagerTouch(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            cancelPagerTouch(ev);

            // Direction is set from the first step between two move events that is under 50 px in
            // X. A step past the touch slop to the right sets 1, one past it to the left sets 2,
            // and anything else cancels the pager again so the next move can decide. Example with
            // a slop of 24: a step from 100 to 130 is 30, under 50 and over 24, so the gesture
            // counts as rightward; a 60 px step is skipped as a jump.
            if (swipeState == 0 && lastMoveX != 0 && Math.abs(ev.getX() - lastMoveX) < 50) {
                if (ev.getX() - lastMoveX > touchSlop) {
                    swipeState = 1;
                } else if (ev.getX() - lastMoveX < -touchSlop) {
                    swipeState = 2;
                } else {
                    cancelPagerTouch(ev);
                }
            }

            // Rightward gestures keep cancelling the pager, while leftward ones let the
            // grandparent intercept again; this and the up and cancel branches assume the layout
            // has a parent and a grandparent.
            if (swipeState == 1) {//向右
                cancelPagerTouch(ev);
            } else if (swipeState == 2) {//向左
                getParent().getParent().
                        requestDisallowInterceptTouchEvent(false);
            }

            lastMoveX = ev.getX();

        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Up and cancel lift the grandparent's block on interception and reset the direction
            // state for the next gesture.
            getParent().getParent().requestDisallowInterceptTouchEvent(false);
            swipeState = 0;
            lastMoveX = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            Log.e("SlideMenuLayout", "dispatchTouchEvent  ACTION_CANCEL");
            getParent().getParent().requestDisallowInterceptTouchEvent(false);
            swipeState = 0;
            lastMoveX = 0;
        }

        // The drawer's own touch handling always runs, whatever was done above.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Recursive walk up the parent chain; it stops at the first ViewPager, or at the root, where
     * getParent returns null.
     */
    public final void findParentViewPager(ViewParent parent) {
        if (parent == null) {
            return;
        }
        if (parent instanceof ViewPager) {
            parentViewPager = (ViewPager) parent;
            return;
        }
        findParentViewPager(parent.getParent());
    }

    /**
     * Creates the default wrapper before any fragment is attached and locks the drawers closed, so
     * user gestures cannot open them; only code can.
     */
    public final void initDrawer() {
        wrapperLayout = new RelativeLayout(context);
        wrapperLayout.setClickable(true);//点击此区域
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED);
        addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override

            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                postFocus();
                openDrawers.add(drawerView);
                // Unlocks while a drawer is open; onDrawerClosed locks the drawers closed again.
                setDrawerLockMode(LOCK_MODE_UNDEFINED);
                handler.sendEmptyMessageDelayed(1, 0);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                openDrawers.remove(drawerView);
                setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED);
                handler.sendEmptyMessageDelayed(1, 0);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * 延迟打开侧滑菜单
     */
    public void openDrawerDelayed(@NonNull final View drawer) {
        // Opens the given view as a drawer 200 ms later, through this view's message queue.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                openDrawer(drawer);
            }
        }, 200);
    }

    public void openDrawerDelayedByGravity(final int gravity) {
        // Only this path records drawerGravity, which cancelPagerTouch depends on; opening by view
        // or closing a drawer leaves it unchanged.
        this.drawerGravity = gravity;
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                openDrawer(gravity);
            }
        }, 200);
    }

    public void closeDrawerByGravity(int gravity) {
        closeDrawer(gravity);
    }

    public RelativeLayout getLay() {
        return wrapperLayout;
    }

    public void closeDrawerView(@NonNull View drawerView) {
        closeDrawer(drawerView);
    }

    public final void cancelPagerTouch(MotionEvent ev) {
        //只有在侧滑菜单时处理
        if (drawerGravity != 0) {
            //侧滑菜单是打开状态，才进行下面的操作
            if (isDrawerOpen(drawerGravity)) {
                //取父布局中，类型为viewpager的控件
                getParentViewPager();
                //存在viewpager，处理相关操作
                if (parentViewPager != null) {
                    // Sends the pager a copy of the event marked ACTION_CANCEL so it drops any
                    // drag in progress, and recycles the copy; the next call then stops the pager
                    // and its parents from intercepting the rest of the gesture.
                    MotionEvent cancelMotionEvent = MotionEvent.obtain(ev);
                    cancelMotionEvent.setAction(MotionEvent.ACTION_CANCEL);
                    parentViewPager.onTouchEvent(cancelMotionEvent);
                    cancelMotionEvent.recycle();
                    //取消触摸事件拦截，主要防止界面切换
                    parentViewPager.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes queued keyboard messages so none runs after detaching, and empties the record of
        // open drawers.
        handler.removeCallbacksAndMessages(null);
        openDrawers.clear();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Looks for the pager once inflated; if none is found yet, cancelPagerTouch searches again
        // on later touches.
        getParentViewPager();
    }

    /**
     * 基于传入的宿主参数，进行fragment添加
     */
    public final RelativeLayout attachFragment(Object host, Fragment fragment, int gravity) {
        int layoutId = 0;
        // Only Gravity.END/RIGHT and Gravity.START/LEFT are given a container id.
        if (gravity == Gravity.END || gravity == Gravity.RIGHT) {
            layoutId = R.id.right_fragment_wrapper_layout;
        } else if (gravity == Gravity.START || gravity == Gravity.LEFT) {
            layoutId = R.id.left_fragment_wrapper_layout;
        }
        // Each side has its own wrapper: this side's is reused, and one holding the other side's
        // drawer stays, so this side gets a new one.
        RelativeLayout sideWrapper = findViewById(layoutId);
        if (sideWrapper != null) {
            wrapperLayout = sideWrapper;
        } else if (wrapperLayout.getParent() != null) {
            wrapperLayout = new RelativeLayout(context);
            wrapperLayout.setClickable(true);
        }
        // The wrapper is emptied and re-added as the last child; the id set next is the container
        // the transaction below replaces into, and the view that findViewById finds the next time
        // this side is attached.
        wrapperLayout.removeAllViews();
        removeView(wrapperLayout);
        addView(wrapperLayout, getChildCount());
        wrapperLayout.setId(layoutId);
        // Activity hosts use the support fragment manager and fragment hosts their child manager.
        // attachFragmentToContext passes the layout's context, so it adds the fragment only when
        // that context is an AppCompatActivity; any other host still gets the sized wrapper.
        if (host instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) host;
            FragmentTransaction fragmentTransaction = activity
                    .getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(layoutId, fragment);
            fragmentTransaction.commit();
        } else if (host instanceof Fragment) {
            Fragment fragment2 = (Fragment) host;
            FragmentTransaction fragmentTransaction = fragment2
                    .getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(layoutId, fragment);
            fragmentTransaction.commit();
        }
        // Width is three quarters of the screen width, truncated (1080 px gives 810 px); the
        // gravity in these layout params marks the wrapper as the drawer for that side.
        LayoutParams layoutParams = new LayoutParams((int)
                (3.0f / 4.0f * getScreenWidth(context)), LayoutParams.MATCH_PARENT, gravity);
        wrapperLayout.setLayoutParams(layoutParams);
        return wrapperLayout;
    }

    /**
     * 将Fragment添加到内置容器，并返回这个容器，
     * 也可使用{@link #getLay()}获取
     */
    public RelativeLayout attachFragmentToHost(Fragment host, Fragment fragment, int gravity) {
        return attachFragment(host, fragment, gravity);
    }

    /**
     * 将Fragment添加到内置容器，并返回这个容器，
     * 也可使用{@link #getLay()}获取
     */
    public RelativeLayout attachFragmentToContext(Fragment fragment, int gravity) {
        return attachFragment(context, fragment, gravity);
    }

    /**
     * 返回按钮按下事件
     */
    public void setOnKeyBackListener(View.OnKeyListener listener) {
        this.backKeyListener = listener;
    }
}
