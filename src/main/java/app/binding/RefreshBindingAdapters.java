/*
 * Data-binding adapters that connect list views inside refresh containers to a view model. A bound
 * list goes to a DataAdapter along with the view model's current page. Each refresh container gets
 * a listener that forwards the page it asks for to the view model's onRefresh, which leads to the
 * next bound list. A separate adapter shows or hides a full-window loading overlay whose top lines
 * up with a bound view group.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.base.mvvm.IViewModel;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.refreshlayout.IRefresh;
import com.ixroro.business.views.EmptyLoadingView;

import app.core.Logger;

import data.DataAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefreshBindingAdapters {


    @BindingAdapter(value = {"refresh_emptyLoading"}, requireAll = false)
    public static void bindRefreshEmptyLoading(final ViewGroup viewGroup, boolean b) {
        // The key combines the context's string form with the group's hash code, so the show and a
        // later dismiss for the same group in the same context use the same tag.
        String hashCode = viewGroup.hashCode() + "";
        final String tag = viewGroup.getContext() + "" + hashCode;
        if (b) {
            // Window positions are valid only after layout, so the overlay is placed from a
            // one-shot global layout listener.
            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first, so the overlay is shown once per binding and
                    // not on every later layout pass.
                    viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] pointA = new int[2];
                    viewGroup.getLocationInWindow(pointA);
                    int[] pointW = new int[2];
                    // The group's context must be an Activity, or this cast throws.
                    View contentView = (((Activity)viewGroup.getContext())).getWindow().getDecorView().findViewById(android.R.id.content);
                    contentView.getLocationInWindow(pointW);
                    // This is the group's offset below the content area. For example, a group at
                    // y=300 with content at y=80 gives a top margin of 220 px.
                    int marginTop = pointA[1] - pointW[1];
                    EmptyLoadingView.with((((Activity) viewGroup.getContext()))).setMarginTop(marginTop).setTag(tag).show();
                }
            });
        } else {
            EmptyLoadingView.dismiss(tag);
        }
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"refresh_viewModel", "refresh_listData"}, requireAll = false)
    public static <T> void bindRefreshData(final RecyclerView view, final IViewModel viewModel, List<T> data) {
        if (view != null && view.getAdapter() instanceof DataAdapter) {
            ((DataAdapter) view.getAdapter()).setData(data, viewModel != null ? viewModel.getPage() : 1);
        }
        // The refresh listener is attached only when the RecyclerView's direct parent implements
        // IRefresh.
        if (view.getParent() != null && view.getParent() instanceof IRefresh) {
            ((IRefresh) view.getParent()).setOnRefreshListener(new IRefresh.OnRefreshListener() {
                @Override
                public void onRefresh(int page) {
                    Logger.traceLog("RefreshDataBinding", "onRefreshData -> page :" + page);
                    if (viewModel != null) {
                        viewModel.onRefresh(page);
                    }
                }
            });
        }
    }

    /**
     * Binds like bindRefreshLayout; on the first page the list is scrolled back to its top.
     */
    public static <T> void scrollToTopWhenRefresh(IRefresh refreshLayout, final IViewModel viewModel, List<T> data) {
        // The full binding runs first. The list scrolls to position 0 only for a RecyclerView, and
        // only when there is no view model or the page is 1 or lower, so binding later pages
        // leaves the scroll position alone.
        bindRefreshLayout(refreshLayout, viewModel, data);
        ViewGroup view = refreshLayout.getCanScrollView();
        if (view instanceof RecyclerView && (viewModel == null || viewModel.getPage() <= 1)) {
            ((RecyclerView) view).scrollToPosition(0);
        }
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"refresh_viewModel", "refresh_listData"}, requireAll = false)
    public static <T> void bindRefreshLayout(IRefresh refreshLayout, final IViewModel viewModel, List<T> data) {
        if (viewModel != null) {
            refreshLayout.setViewModel(viewModel);
        }
        DataAdapter adapter = null;
        // The scrollable child may be a RecyclerView or an AbsListView. For a list view whose
        // adapter is a HeaderViewListAdapter, the wrapped inner adapter is used.
        ViewGroup view = refreshLayout.getCanScrollView();
        if (view != null) {
            if (view instanceof RecyclerView) {
                if (((RecyclerView) view).getAdapter() instanceof DataAdapter) {
                    adapter = (DataAdapter) ((RecyclerView) view).getAdapter();
                }
            }
            if (view instanceof AbsListView) {
                if (((AbsListView) view).getAdapter() instanceof DataAdapter) {
                    adapter = (DataAdapter) ((AbsListView) view).getAdapter();
                } else if (((AbsListView) view).getAdapter() instanceof HeaderViewListAdapter && ((HeaderViewListAdapter) ((AbsListView) view).getAdapter()).getWrappedAdapter() instanceof DataAdapter) {
                    adapter = (DataAdapter) ((HeaderViewListAdapter) ((AbsListView) view).getAdapter()).getWrappedAdapter();
                }
            }
        }
        if (adapter == null) {
            Logger.errorTrace("RefreshDataBinding", "dont find adapter");
        }
        if (adapter != null) {
            Logger.errorTrace("RefreshDataBinding", "page==" + (viewModel != null ? viewModel.getPage() : 1) + "");
            adapter.setData(data, viewModel != null ? viewModel.getPage() : 1);
            // Each time data is delivered, a "checkSelect" event is posted on the default
            // EventBus.
            EventBus.getDefault().post(new EventModel("checkSelect"));
        }

        // This listener is set on every binding, even when no adapter was found. With a null view
        // model, refresh requests are only logged.
        refreshLayout.setOnRefreshListener(new IRefresh.OnRefreshListener() {
            @Override
            public void onRefresh(int page) {
                Logger.traceLog("RefreshDataBinding", "onRefreshData -> page :" + page);
                if (viewModel != null) {
                    viewModel.onRefresh(page);
                }
            }
        });
    }
}
