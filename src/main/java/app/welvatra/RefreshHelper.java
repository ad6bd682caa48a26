package app.welvatra;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ixroro.business.refreshlayout.IRefresh;

import java.lang.reflect.Method;
import java.util.Collection;

import io.reactivex.Observable;

/**
 * Finds the refresh layout of a page and counts the items a response brings for paging.
 */
public class RefreshHelper {
    /**
     * The first IRefresh in the view tree under root (root included).
     */
    public static IRefresh findRefreshLayout(ViewGroup root) {
        if (root instanceof IRefresh) return (IRefresh) root;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                IRefresh found = findRefreshLayout((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The IRefresh that is group itself or encloses it.
     */
    public static IRefresh getRefresh(ViewGroup group) {
        ViewParent view = group;
        while (view != null) {
            if (view instanceof IRefresh) return (IRefresh) view;
            view = view.getParent();
        }
        return null;
    }

    /**
     * A collection counts its elements, a page model (getList()) its list; any other result is one
     * item and null none.
     */
    public static Observable<Integer> countItems(Object response) {
        return Observable.fromCallable(() -> {
            if (response == null) return 0;
            if (response instanceof Collection) return ((Collection<?>) response).size();
            try {
                Method getList = response.getClass().getMethod("getList");
                Object list = getList.invoke(response);
                return list instanceof Collection ? ((Collection<?>) list).size() : 0;
            } catch (NoSuchMethodException e) {
                return 1;
            }
        });
    }
}
