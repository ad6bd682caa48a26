/*
 * Static helpers that decide whether a list, RecyclerView, ScrollView, WebView or other scrolling
 * view is at its top or bottom, plus helpers that scroll such views. isAtTop and isAtBottom
 * dispatch on the view's type to the specific checks, and scrollToBottom does the same for the
 * posted scroll helpers. The class keeps no state; each check reads only the current layout of the
 * view it is given.
 */
package app.scroll;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;

/**
 * list滚动状态检测
 *
 */
public class ScrollUtils {
    public static boolean isListAtTop(AbsListView view) {
        if (view == null) {
            return false;
        }
        // Offset of the first child below the padding. With no children it stays 0, so an empty
        // list counts as at the top. Example: first child top 8 and padding top 8 give 0.
        int top = 0, cc = view.getChildCount();
        if (cc > 0) {
            top = view.getChildAt(0).getTop() - view.getPaddingTop();
        }
        return view.getFirstVisiblePosition() == 0 && top == 0;
    }

    public static boolean isListAtBottom(AbsListView view) {
        if (view == null || view.getAdapter() == null || view.getChildCount() <= 0) {
            return false;
        }
        int lastPosition = view.getCount() - 1;
        if (view.getLastVisiblePosition() != lastPosition) {
            return false;
        }
        int bottom = 0, ch = view.getChildCount();
        if (ch > 0) {
            bottom = view.getChildAt(ch - 1).getBottom();
        }
        // Bottom padding is not subtracted: with height 1000, a last child ending at 1000 counts
        // as at bottom, while one ending at 1010 does not.
        return bottom <= view.getMeasuredHeight();
    }


    public static boolean isRecyclerAtTop(RecyclerView view) {
        if (view == null) {
            return false;
        }
        RecyclerView.LayoutManager lm = view.getLayoutManager();
        if (lm == null) {
            return true;
        }
        if (lm.getItemCount() == 0) {
            return true;
        }
        int top = 0;
        if (view.getChildCount() > 0) {
            View v = view.getChildAt(0);
            // A first child at least as tall as the list cannot be judged by its top alone, so the
            // answer comes from whether the view can still scroll up.
            if (v != null && v.getMeasuredHeight() >= view.getMeasuredHeight()) {
                return !canScrollUp(view);
            }
            View firstChild = view.getChildAt(0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) firstChild.getLayoutParams();
            // Offset of the first child's outer edge: child top 20, top margin 4, decoration inset
            // 16 and padding 0 give 0, meaning flush with the top.
            top = firstChild.getTop() - lp.topMargin - getDecorInsetTop(lp) - view.getPaddingTop();
        }
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;
            // A position below 1 also covers NO_POSITION (-1), returned when no item is completely
            // visible.
            return linearLayoutManager.findFirstCompletelyVisibleItemPosition() < 1 && top == 0;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) lm;
            // Only the first span's position is checked.
            return staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null)[0] < 1 && top == 0;
        }
        // Any other layout manager is never reported as at the top.
        return false;
    }

    public static boolean isRecyclerAtBottom(RecyclerView view) {
        if (view == null) {
            return false;
        }
        RecyclerView.LayoutManager lm = view.getLayoutManager();
        if (lm == null || lm.getItemCount() == 0) {
            return false;
        }
        if (lm instanceof LinearLayoutManager) {
            // getChildAt gives null when there are no children, which skips the tall-child branch.
            View v = view.getChildAt(view.getChildCount() - 1);
            if (v != null && v.getMeasuredHeight() >= view.getMeasuredHeight()) {
                return !canScrollDown(view);
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;
            return linearLayoutManager.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) lm;
            int[] lastVisiblePositions = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
            int itemCount = lm.getItemCount() - 1;
            // Any span whose last completely visible item is the final one counts: with 10 items
            // and spans ending at [7, 8, 9], 9 matches.
            for (int i : lastVisiblePositions) {
                if (i == itemCount) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断scrollview是否滑到底部
     */
    public static boolean isScrollViewAtBottom(ScrollView scrollView) {
        if (scrollView == null) {
            return false;
        }
        View contentView = scrollView.getChildAt(0);
        // Exact equality, so a view one pixel short or past the end is not at bottom. The
        // ScrollView must have a child. Example: scrollY 600 plus height 1000 with no padding
        // equals content 1600.
        return (scrollView.getScrollY() + scrollView.getMeasuredHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom()) == contentView.getMeasuredHeight();
    }

    /**
     * 判断自定义实现的组合控件有没有到达底部,适用于上下滑动
     */
    public static boolean isGroupAtBottom(ViewGroup scrollView) {
        View contentView = scrollView.getChildAt(0);
        // Uses the laid-out height and accepts scrolling past the end; scrollView must not be
        // null.
        return contentView != null && contentView.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight();

    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    /**
     * 滑动到底部
     */
    public static void scrollToBottom(View view) {
        // The three types are unrelated classes, so at most one branch runs; other views are left
        // alone.
        if (view instanceof RecyclerView) {
            ScrollUtils.scrollRecyclerToBottom(((RecyclerView) view));
        }
        if (view instanceof AbsListView) {
            ScrollUtils.scrollListToBottom(((AbsListView) view));
        }
        if (view instanceof ScrollView) {
            fullScrollToBottom((ScrollView) view);
        }
    }

    /**
     * 列表滑动到底部
     */
    public static void scrollListToBottom(final AbsListView listView) {
        if (listView == null || listView.getAdapter() == null || listView.getAdapter().getCount() <= 0) {
            return;
        }
        // Posted so the selection happens after pending layout; the count is read again when the
        // runnable runs, so items added meanwhile are included.
        listView.post(new Runnable() {
            public void run() {
                listView.setSelection(listView.getAdapter().getCount() - 1);
            }
        });
    }

    //RecyclerView滑动到底部
    public static void scrollRecyclerToBottom(final RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= 0) {
            return;
        }
        recyclerView.post(new Runnable() {
            public void run() {
                recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
            }
        });
    }

    /**
     * 判断控件是否还可以滑动
     */
    public static boolean canScrollDown(View view) {
        return ViewCompat.canScrollVertically(view, 1);
    }

    public static boolean canScrollUp(View view) {
        if (view == null) {
            return false;
        }
        return ViewCompat.canScrollVertically(view, -1);
    }


    /**
     * 判断控件是否在顶部
     */
    public static boolean isScrollAtTop(View view) {
        if (view != null) {
            return view.getScrollY() == 0;
        }
        return false;
    }

    /**
     * 判断控件是否滑到底部;对每种类型的控件进行了封装处理
     */
    public static boolean isAtBottom(View view, int userOffset) {
        // A ScrollView is a ViewGroup and so is judged by isGroupAtBottom, not
        // isScrollViewAtBottom; null and plain views give false.
        if (view instanceof AbsListView) {
            return ScrollUtils.isListAtBottom((AbsListView) view);
        } else if (view instanceof RecyclerView) {
            return ScrollUtils.isRecyclerAtBottom((RecyclerView) view);
        } else if (view instanceof WebView) {
            return ScrollUtils.isWebViewAtBottom((WebView) view, userOffset);
        } else if (view instanceof ViewGroup) {
            return ScrollUtils.isGroupAtBottom((ViewGroup) view);
        }
        return false;
    }

    public static boolean isAtTop(View view, int userOffset) {
        if (view instanceof AbsListView) {
            return ScrollUtils.isListAtTop((AbsListView) view);
        } else if (view instanceof RecyclerView) {
            return ScrollUtils.isRecyclerAtTop((RecyclerView) view);
        } else if (view == null) {
            return false;
        } else {
            // Any other view counts as at top within twice userOffset: with userOffset 5, scrollY
            // 8 is at top and 12 is not.
            return Math.abs(view.getScrollY()) <= userOffset * 2;
        }
    }

    /**
     * 滑动指定距离
     *
     * @param dispatchPosition 滑动距离
     */
    public static void smoothScrollByOffset(View view, int dispatchPosition) {
        // RecyclerView jumps at once, ScrollView animates, and AbsListView animates over 800 ms.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollBy(0, dispatchPosition);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).smoothScrollBy(0, dispatchPosition);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).smoothScrollBy(dispatchPosition, 800);
        } else {
            try {
                // Other views are tried for a public smoothScrollBy(int, int) by reflection; if it
                // is missing or throws, the view is moved at once with scrollBy.
                view.getClass().getMethod("smoothScrollBy", int.class, int.class).invoke(view, 0, dispatchPosition);
            } catch (Exception e) {//包括自定义的一些组件容器
                view.scrollBy(0, dispatchPosition);
            }
        }
    }

    /**
     * ScrollView滑动到底部
     */
    public static void fullScrollToBottom(final ScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    public static boolean isWebViewAtBottom(WebView webView, int userOffset) {
        if (webView == null) {
            return false;
        }
        // Content height is scaled to view pixels before comparing. Example: content 500 at scale
        // 2 is 1000, and height 800 plus scrollY 190 is 990. That leaves 10, which counts as
        // bottom for userOffset 5.
        float contentHeight = (webView.getContentHeight() * webView.getScale());
        float tempHeight = webView.getHeight() + webView.getScrollY();
        float offset = contentHeight - tempHeight;
        return offset <= userOffset * 2;
    }

    public static int getDecorInsetTop(RecyclerView.LayoutParams layoutParams) {
        try {
            // Reads RecyclerView's private decoration insets by reflection. Any failure is printed
            // and 0 returned, so the top check then ignores decorations.
            Field field = RecyclerView.LayoutParams.class.getDeclaredField("mDecorInsets");
            field.setAccessible(true);
            Rect rect = (Rect) field.get(layoutParams);
            return rect.top;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
