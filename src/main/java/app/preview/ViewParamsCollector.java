/*
 * Records the screen rectangles of a RecyclerView's or ListView's children in one shared static
 * list, with one entry per adapter position. collectViewParams reads the attached children and
 * uses padViewList to fill positions outside the visible range with nulls. Each entry then becomes
 * a ViewParams, and padded positions become zero-sized. getViewParams looks entries up by
 * position, and clearViewParams empties the list.
 */
package app.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.magical.ViewParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集UI上View的位置信息，用于预览大图时确定 View 的位置和大小
 */
public class ViewParamsCollector {
    /**
     * Shared by all callers; a collectViewParams call that gets past its early returns replaces
     * the whole contents.
     */
    public static final List<ViewParams> viewParamsList = new ArrayList<>();

    public static void clearViewParams() {
        if (viewParamsList.size() > 0) {
            viewParamsList.clear();
        }
    }

    /**
     * 居于对 RecyclerView 和 ListView 的 Item 不完全可见时的 null 补偿
     *
     * @param viewList   保存收集到的 view 列表
     * @param total      item 总数
     * @param outerStart item 第一个可见的位置
     * @param outerEnd   item 最后一个可见的位置
     */
    public static void padViewList(List<View> viewList, int total, int outerStart, int outerEnd) {
        // 先加前面
        if (outerStart > 0) {
            // Inserts outerStart nulls at the head, so outerStart 3 gives 3 leading nulls and the
            // first child lands at index 3.
            for (int i = outerStart; i >= 1; i--) {
                viewList.add(0, null);
            }
        }
        // 再加后面
        if (outerEnd < total) {
            // Appends total-1-outerEnd nulls: with total 10, visible range 3..6 and 4 children, 3
            // trailing nulls make 3+4+3 = 10 entries.
            for (int i = total - 1 - outerEnd; i >= 1; i--) {
                viewList.add(null);
            }
        }
    }

    public static void collectViewParams(ViewGroup mRecyclerView, int heightDp) {
        List<View> viewList = new ArrayList<>();
        int outerStart;
        int outerEnd;
        int total;
        int i;
        if (mRecyclerView instanceof RecyclerView) {
            i = ((RecyclerView) mRecyclerView).getChildCount();
        } else if (mRecyclerView instanceof ListView) {
            i = ((ListView) mRecyclerView).getChildCount();
        } else {
            // Any container other than a RecyclerView or ListView throws IllegalArgumentException.
            throw new IllegalArgumentException(mRecyclerView.getClass().getCanonicalName() + " Must be " + RecyclerView.class + " or " + ListView.class);
        }
        for (int j = 0; j < i; j++) {
            View view = mRecyclerView.getChildAt(j);
            if (view != null) {
                viewList.add(view);
            }
        }
        if (mRecyclerView instanceof RecyclerView) {
            RecyclerView.LayoutManager mLayoutManager = ((RecyclerView) mRecyclerView).getLayoutManager();
            // With no layout manager, or no adapter further down, the method returns and the
            // previous list stays as it was.
            if (mLayoutManager == null) {
                return;
            }
            total = mLayoutManager.getItemCount();
            //当前第一个可见Item的位置
            outerStart = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
            //当前最后一个可见Item的位置
            outerEnd = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else {
            ListAdapter adapter = ((ListView) mRecyclerView).getAdapter();
            if (adapter == null) {
                return;
            }
            total = adapter.getCount();
            outerStart = ((ListView) mRecyclerView).getFirstVisiblePosition();
            outerEnd = ((ListView) mRecyclerView).getLastVisiblePosition();
        }
        // 补偿 item 不完全可见时
        if (outerEnd > total) {
            // Clamps outerEnd only when it is greater than total; an outerEnd equal to total is
            // left unchanged.
            outerEnd = total - 1;
        }
        padViewList(viewList, total, outerStart, outerEnd);
        viewParamsList.clear();
        for (int k = 0, len = viewList.size(); k < len; k++) {
            View view = viewList.get(k);
            ViewParams viewParams = new ViewParams();
            if (view == null) {
                viewParams.setLeft(0);
                viewParams.setTop(0);
                viewParams.setWidth(0);
                viewParams.setHeight(0);
            } else {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                viewParams.setLeft(location[0]);
                // heightDp is subtracted from the screen y without any unit conversion, so callers
                // must pass it in the same pixel units.
                viewParams.setTop(location[1] - heightDp);
                viewParams.setWidth(view.getWidth());
                viewParams.setHeight(view.getHeight());
            }
            viewParamsList.add(viewParams);
        }
    }

    /**
     * Positions at or beyond the list size return null; a negative position throws
     * IndexOutOfBoundsException.
     */
    public static ViewParams getViewParams(int position) {
        return viewParamsList.size() > position ? viewParamsList.get(position) : null;
    }

}
