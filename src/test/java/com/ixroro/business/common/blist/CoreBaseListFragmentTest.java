/*
 * Builds list fragments on CoreBaseListFragment in a bare activity and checks paging. PagesVM
 * answers each page at once with two rows named from the keyword and the page. RepliesVM answers
 * on a later main-looper turn through a ViewModelSubscriber, and FailingRepliesVM answers page 1
 * but fails every later page. Tests call viewModel.onRefresh with a page number to load more and
 * onSearchClick to restart with a keyword. They then idle the main looper so posted replies run
 * before the adapter's rows are read.
 */
package com.ixroro.business.common.blist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.base.adapter.BaseAdapter;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreDeviceManagementItemBinding;
import com.ixroro.business.launch.AppHost;

import com.ixroro.business.network.httperror.type.NetError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.network.subscriber.ViewModelSubscriber;

/**
 * The list screen loads page 1 when its view model is bound, appends the next page on load-more
 * (each row once when replies come later through a ViewModelSubscriber) and starts again from
 * page 1 on a search.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CoreBaseListFragmentTest {
    @Rule
    public final AppHost.Started host = new AppHost.Started();

    /** A data source of two rows a page, named after the keyword and the page. */
    public static class PagesVM extends CoreBaseFragmentListVM<Object> {
        @Override
        public Object createFilterParam() {
            // No filter parameter: the rows depend only on the keyword and the page.
            return null;
        }

        @Override
        public void loadData(int pageNo) {
            CoreBaseFragmentListModel<String> model = new CoreBaseFragmentListModel<>();
            // Page 2 with an empty keyword gives 2a and 2b, and page 1 after a search with k gives
            // k1a and k1b.
            model.list = new ArrayList<>(Arrays.asList(keyword + pageNo + "a", keyword + pageNo + "b"));
            // The page is handed over inside loadData, before it returns.
            listData.set(model);
        }
    }

    /** Rows of any item type on the device row layout (the detail test's rows too). */
    public static class RowsAdapter<T> extends BaseAdapter<T, CoreDeviceManagementItemBinding> {
        public RowsAdapter(Context context) {
            super(context);
        }

        @Override
        public int inflateLayout(int itemType) {
            // Every item type uses the device row layout.
            return R.layout.core_device_management_item;
        }

        /**
         * Rows stay blank because the tests read the data list, not the row views.
         */
        @Override
        public void bindData(CoreDeviceManagementItemBinding binding, int position, T item) {
        }
    }

    /**
     * A plain list fragment: a new PagesVM passed through createViewModel and an empty RowsAdapter
     * built on mContext.
     */
    public static class PagesFragment extends CoreBaseListFragment<PagesVM, RowsAdapter<String>> {
        @Override
        public PagesVM createViewModel() {
            return createViewModel(new PagesVM());
        }

        @Override
        public RowsAdapter<String> createAdapter() {
            return new RowsAdapter<>(mContext);
        }

        @Override
        public void initViews() {
        }
    }

    /**
     * The same pages, each replied later on the main thread through a ViewModelSubscriber, as a
     * server's reply is.
     */
    public static class RepliesVM extends PagesVM {
        @Override
        public void loadData(int pageNo) {
            CoreBaseFragmentListModel<String> model = new CoreBaseFragmentListModel<>();
            // The keyword is not used, so the rows are just the page plus a or b.
            model.list = new ArrayList<>(Arrays.asList(pageNo + "a", pageNo + "b"));
            // The subscriber is built around this view model, so replies take the subscriber's
            // path rather than setting listData directly from loadData.
            ViewModelSubscriber<CoreBaseFragmentListModel<String>> reply = new ViewModelSubscriber<CoreBaseFragmentListModel<String>>(this) {
                @Override
                public void onDataResult(CoreBaseFragmentListModel<String> response) {
                    listData.set(response);
                }
            };
            // Posted rather than called, so the reply arrives after loadData returns and only runs
            // when the test idles the looper.
            new Handler(Looper.getMainLooper()).post(() -> reply.onResult(model));
        }
    }

    public static class RepliesFragment extends PagesFragment {
        /**
         * Read in createViewModel, so it must be set before the fragment is added.
         */
        boolean laterPagesFail;

        @Override
        public PagesVM createViewModel() {
            return createViewModel(laterPagesFail ? new FailingRepliesVM() : new RepliesVM());
        }
    }

    /** Page 1 replies; a later page fails as a lost connection does (the network's failure calls). */
    public static class FailingRepliesVM extends RepliesVM {
        @Override
        public void loadData(int pageNo) {
            // Page 1 takes the RepliesVM path, so the list starts with 1a and 1b.
            if (pageNo == 1) {
                super.loadData(pageNo);
                return;
            }
            ViewModelSubscriber<Object> reply = new ViewModelSubscriber<Object>(this) {
                @Override
                public void onDataResult(Object response) {
                }
            };
            IOException lost = new IOException("connection lost");
            NetError error = new NetError(lost);
            // The subscriber is attached to the error before any failure call runs.
            error.set(reply);
            // All three calls run in one posted task, so the whole failure is handled before the
            // test reads the list.
            new Handler(Looper.getMainLooper()).post(() -> {
                reply.handleError(error, lost);
                reply.onError(error, lost);
                reply.onErrorDetail(error, lost);
            });
        }
    }

    /**
     * Page 1 loads on attach. onRefresh(2) appends 2a and 2b after 1a and 1b, and a search with k
     * replaces all four rows with k1a and k1b.
     */
    @Test
    public void loadsPagesFromTheViewModel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PagesFragment fragment = new PagesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1a", "1b"), fragment.adapter.getDatas());

        fragment.viewModel.onRefresh(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1a", "1b", "2a", "2b"), fragment.adapter.getDatas());
        // The RecyclerView's own count is 4 as well, so the appended rows reached the view too.
        assertEquals(4, fragment.mBinding.recyclerView.getAdapter().getItemCount());

        fragment.onSearchClick("k");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("k1a", "k1b"), fragment.adapter.getDatas());
    }

    /**
     * Pages 1, 2 and 3 are each replied later. The list must read six rows in page order with no
     * page listed twice.
     */
    @Test
    public void pagesRepliedThroughTheReplyHandlerListEachRowOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RepliesFragment fragment = new RepliesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.viewModel.onRefresh(2);
        shadowOf(Looper.getMainLooper()).idle();
        fragment.viewModel.onRefresh(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1a", "1b", "2a", "2b", "3a", "3b"), fragment.adapter.getDatas());
    }

    /**
     * After page 1 lists 1a and 1b, a failed page 2 must leave exactly those two rows, neither
     * cleared nor repeated.
     */
    @Test
    public void aFailedNextPageKeepsTheListedRowsOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RepliesFragment fragment = new RepliesFragment();
        fragment.laterPagesFail = true;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.viewModel.onRefresh(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1a", "1b"), fragment.adapter.getDatas());
    }
}
