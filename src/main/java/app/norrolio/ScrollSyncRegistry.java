/*
 * Static registry that keeps horizontal scroll views moving together: views are held through weak
 * references, and syncScroll scrolls every still-live registered view except the header to one
 * position.
 */
package app.norrolio;

import android.widget.HorizontalScrollView;

import com.ixroro.business.views.hscrollview.CHScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ScrollSyncRegistry {

    public static List<WeakReference<CHScrollView>> scrollViews = new ArrayList<>();

    public static WeakReference<HorizontalScrollView> headerRef;

    /**
     * Only l and t are applied. headerRef must be assigned before calling, since it is
     * dereferenced on every pass of the loop.
     */
    public static void syncScroll(int l, int t, int oldl, int oldt) {
        for (WeakReference<CHScrollView> scrollViewRef : scrollViews) {
            if (scrollViewRef.get() == null || headerRef.get() == null || headerRef.get() == scrollViewRef
                    .get()) {
                continue;
            }
            scrollViewRef.get().smoothScrollTo(l, t);
        }
    }

    public static void clear() {
        headerRef.clear();
        scrollViews.clear();
    }
}
